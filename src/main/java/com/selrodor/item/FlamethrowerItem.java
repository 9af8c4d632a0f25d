package com.selrodor.item;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Burns the infection along the player's line of sight and sets whatever stands in the flame
 * alight.
 */
public class FlamethrowerItem extends Item {

    /**
     * The flame reaches 1 to 8 blocks ahead of the eyes, and each of those points burns the
     * 3×3×3 around it.
     */
    private static final int FLAME_RANGE = 8;

    public FlamethrowerItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);

        if (!level.isClientSide()) {
            ServerLevel serverLevel = (ServerLevel) level;
            Vec3 eyes = player.getEyePosition();
            Vec3 look = player.getLookAngle();
            int burned = 0;
            // A set, so an entity inside the reach of several points is lit once.
            Set<LivingEntity> ignited = new LinkedHashSet<>();

            for (int step = 1; step <= FLAME_RANGE; step++) {
                BlockPos center = BlockPos.containing(eyes.add(look.scale(step)));
                burned += InfectionGrenadeItem.removeInfection(level, center, 1);
                ignited.addAll(level.getEntitiesOfClass(LivingEntity.class, new AABB(center).inflate(1.0),
                    e -> e != player));
                serverLevel.sendParticles(ParticleTypes.FLAME,
                    center.getX() + 0.5, center.getY() + 0.5, center.getZ() + 0.5, 5, 0.5, 0.5, 0.5, 0.02);
            }

            // With nothing burned and nobody lit the use passes, with no wear, as the purifier's does.
            if (burned == 0 && ignited.isEmpty()) {
                return InteractionResultHolder.pass(stack);
            }

            for (LivingEntity entity : ignited) {
                entity.igniteForSeconds(5.0f);
            }
            level.playSound(null, player.blockPosition(), SoundEvents.FIRECHARGE_USE, SoundSource.PLAYERS, 1.0f, 1.0f);
            stack.hurtAndBreak(1, player, player.getEquipmentSlotForItem(stack));
        }

        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }
}
