/*
 * An arrow that, beyond normal arrow behaviour, poisons, slows and weakens the living targets it
 * damages, and may seed an infection plant where it strikes a block. The constructors follow the
 * vanilla ways of creating an arrow: one from the entity type alone, one from a shooter, and one
 * from a position. The last two bind the mod's registered arrow type.
 */
package com.selrodor.entity;

import com.selrodor.registry.ModBlocks;
import com.selrodor.registry.ModEntities;
import com.selrodor.registry.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class InfectedArrowEntity extends AbstractArrow {
    
    public InfectedArrowEntity(EntityType<? extends InfectedArrowEntity> type, Level level) {
        super(type, level);
    }
    
    public InfectedArrowEntity(Level level, LivingEntity shooter, ItemStack pickupItem, ItemStack firedFromWeapon) {
        super(ModEntities.INFECTED_ARROW.get(), shooter, level, pickupItem, firedFromWeapon);
    }
    
    public InfectedArrowEntity(Level level, double x, double y, double z, ItemStack pickupItem, ItemStack firedFromWeapon) {
        super(ModEntities.INFECTED_ARROW.get(), x, y, z, level, pickupItem, firedFromWeapon);
    }
    
    @Override
    protected void doPostHurtEffects(LivingEntity living) {
        // Vanilla hit handling calls this only once the arrow's damage has landed, so a blocked
        // or harmless hit infects nothing.
        super.doPostHurtEffects(living);
        
        // Apply infection effects to hit entity
        living.addEffect(new MobEffectInstance(MobEffects.POISON, 200, 1));
        // Poison and slowness at amplifier 1 are level II, and weakness at 0 is level I; each
        // lasts 200 ticks, which is ten seconds.
        living.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 200, 1));
        living.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 200, 0));
    }
    
    @Override
    protected void onHitBlock(BlockHitResult result) {
        super.onHitBlock(result);
        
        if (!level().isClientSide) {
            // Chance to place infection block where arrow hits
            BlockPos hitPos = result.getBlockPos().relative(result.getDirection());
            // The target is the cell next to the struck face, on the side the arrow came from. A
            // plant goes there only if that cell is air and a 30% roll passes, and only on the
            // server side.
            if (level().getBlockState(hitPos).isAir() && random.nextFloat() < 0.3f) {
                // Flag 3 notifies neighbours and sends the change to clients.
                level().setBlock(hitPos, ModBlocks.NORMAL_INFECTION_PLANT.get().defaultBlockState(), 3);
            }
        }
    }
    
    @Override
    protected ItemStack getDefaultPickupItem() {
        // The item given back when this arrow is picked up.
        return new ItemStack(ModItems.INFECTED_ARROW.get());
    }
}
