// Stand-in for Minecraft 1.21.1, used because the real game cannot be had here.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

import org.jetbrains.annotations.Nullable;

public abstract class AbstractArrow extends Entity {
    public Pickup pickup = Pickup.DISALLOWED;
    private ItemStack pickupItemStack;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
        pickupItemStack = getDefaultPickupItem();
    }

    /**
     * Ignores firedFromWeapon, which the game keeps for the weapon's enchantment effects.
     */
    protected AbstractArrow(EntityType<? extends AbstractArrow> type, double x, double y, double z, Level level,
                            ItemStack pickupItem, @Nullable ItemStack firedFromWeapon) {
        this(type, level);
        pickupItemStack = pickupItem;
        moveTo(x, y, z);
    }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity owner, Level level,
                            ItemStack pickupItem, @Nullable ItemStack firedFromWeapon) {
        this(type, owner.getX(), owner.getY(), owner.getZ(), level, pickupItem, firedFromWeapon);
        if (owner instanceof Player) pickup = Pickup.ALLOWED;
    }

    // Base damage alone, as flight speed is not simulated; effects follow only a hit that did damage.
    protected void onHitEntity(EntityHitResult result) {
        if (result.getEntity() instanceof LivingEntity living && living.hurt(new DamageSource("arrow"), 2.0F)) {
            doPostHurtEffects(living);
        }
    }

    protected void doPostHurtEffects(LivingEntity target) {
    }

    /**
     * Does nothing here; in the game the arrow sticks in the block.
     */
    protected void onHitBlock(BlockHitResult result) {
    }

    protected abstract ItemStack getDefaultPickupItem();

    public ItemStack getPickupItem() {
        return pickupItemStack;
    }

    // Flight is not simulated: the host lands the arrow where it says.
    public void hit(Entity target) {
        onHitEntity(new EntityHitResult(target));
    }

    public void hit(BlockPos pos, Direction face) {
        onHitBlock(new BlockHitResult(pos, face));
    }

    public enum Pickup {
        DISALLOWED, ALLOWED
    }
}
