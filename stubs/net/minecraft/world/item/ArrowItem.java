// Stand-in for Minecraft 1.21.1, used because the real game cannot be had here.
package net.minecraft.world.item;

import net.minecraft.core.Direction;
import net.minecraft.core.Position;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * Abstract here, while the game's ArrowItem is concrete and makes a plain arrow.
 */
public abstract class ArrowItem extends Item {
    public ArrowItem(Properties properties) {
        super(properties);
    }

    public abstract AbstractArrow createArrow(Level level, ItemStack ammo, LivingEntity shooter, @Nullable ItemStack weapon);

    public abstract AbstractArrow asProjectile(Level level, Position pos, ItemStack stack, Direction direction);
}
