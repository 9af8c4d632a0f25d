package com.selrodor.item;

import com.selrodor.entity.InfectedArrowEntity;

import net.minecraft.core.Direction;
import net.minecraft.core.Position;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * Ammunition that fires an InfectedArrowEntity, from a bow or crossbow or from a dispenser.
 */
public class InfectedArrowItem extends ArrowItem {

    public InfectedArrowItem(Properties properties) {
        super(properties);
    }

    @Override
    public AbstractArrow createArrow(Level level, ItemStack ammo, LivingEntity shooter, @Nullable ItemStack weapon) {
        return new InfectedArrowEntity(level, shooter, ammo.copyWithCount(1), weapon);
    }

    @Override
    public AbstractArrow asProjectile(Level level, Position pos, ItemStack stack, Direction direction) {
        InfectedArrowEntity arrow = new InfectedArrowEntity(level, pos.x(), pos.y(), pos.z(), stack.copyWithCount(1), null);
        // A dispensed arrow can be picked up, as a vanilla one can.
        arrow.pickup = AbstractArrow.Pickup.ALLOWED;
        return arrow;
    }
}
