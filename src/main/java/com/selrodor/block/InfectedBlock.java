/*
 * An infected ground block of one infection type that keeps converting random neighbouring blocks
 * into copies of itself, now and then grows a matching infection plant on top, and hurts living
 * things that step on it. Spreading runs along two paths: a self-rescheduling scheduled tick
 * started in onPlace, and random ticks. Both paths check the shared static pause flag, and every
 * delay is scaled by the speed divisor in InfectionCommands. The protector check guards every
 * block this code writes into the world.
 */
package com.selrodor.block;

import com.selrodor.command.InfectionCommands;
import com.selrodor.registry.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.ZombieVillager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class InfectedBlock extends Block {
    private final InfectionPlantBlock.InfectionType infectionType;

    public InfectedBlock(BlockBehaviour.Properties properties, InfectionPlantBlock.InfectionType type) {
        super(properties);
        this.infectionType = type;
    }

    public InfectionPlantBlock.InfectionType getInfectionType() {
        return infectionType;
    }

    @Override
    public void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
        if (!level.isClientSide) {
            // Only the base is scaled, not the jitter: with a divisor of 2 the first tick lands 60
            // to 89 ticks after placement.
            int baseTick = 30 * InfectionCommands.SPEED_DIVISOR;
            level.scheduleTick(pos, this, baseTick + level.random.nextInt(30));
        }
    }

    @Override
    public void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // While paused, the block keeps rescheduling itself every 100 × divisor ticks instead of
        // returning bare, because a scheduled-tick loop that is not rescheduled stops for good.
        if (InfectionCommands.INFECTION_PAUSED) {
            level.scheduleTick(pos, this, 100 * InfectionCommands.SPEED_DIVISOR);
            return;
        }

        spreadInfection(level, pos, random);

        // Each tick has a 3% chance to grow a plant of the same type, but only into an unprotected
        // air block directly above. The plant's own onPlace then starts its tick loop.
        if (random.nextFloat() < 0.03f) {
            if (!InfectionProtectorBlock.isProtected(level, pos.above())) {
                BlockPos above = pos.above();
                if (level.getBlockState(above).isAir()) {
                    Block plant = getPlantBlock();
                    level.setBlock(above, plant.defaultBlockState(), 3);
                }
            }
        }

        // The delay is 40 to 79 ticks times the divisor. For example, a divisor of 3 gives 120 to
        // 237 ticks.
        int nextTick = (40 + random.nextInt(40)) * InfectionCommands.SPEED_DIVISOR;
        level.scheduleTick(pos, this, nextTick);
    }

    @Override
    public void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Random ticks add extra spread on top of the scheduled loop but schedule nothing, so
        // while paused they simply skip.
        if (InfectionCommands.INFECTION_PAUSED) return;
        
        spreadInfection(level, pos, random);
    }

    private void spreadInfection(ServerLevel level, BlockPos pos, RandomSource random) {
        // The gate passes with a probability of about spreadChance × 2, for example 0.5 for NORMAL
        // and 0.6 for ACID.
        if (random.nextFloat() > infectionType.spreadChance * 2.0f) return;

        // There are two tries, each at an offset of −1 to 1 on every axis, diagonals included. A
        // roll of the all-zero offset is skipped, so that try is wasted.
        for (int i = 0; i < 2; i++) {
            int dx = random.nextInt(3) - 1;
            int dy = random.nextInt(3) - 1;
            int dz = random.nextInt(3) - 1;

            if (dx == 0 && dy == 0 && dz == 0) continue;

            BlockPos targetPos = pos.offset(dx, dy, dz);
            
            if (InfectionProtectorBlock.isProtected(level, targetPos)) continue;

            BlockState targetState = level.getBlockState(targetPos);
            if (canInfect(targetState)) {
                // Placing this block runs its onPlace at the target, which starts a new tick loop
                // there, so the infection chains outward block by block.
                level.setBlock(targetPos, this.defaultBlockState(), 3);
                
                if (random.nextFloat() < 0.2f) {
                    level.sendParticles(ParticleTypes.SPORE_BLOSSOM_AIR,
                        targetPos.getX() + 0.5, targetPos.getY() + 0.5, targetPos.getZ() + 0.5,
                        2, 0.2, 0.2, 0.2, 0.01);
                }
            }
        }
    }

    /**
     * Rejecting plants, infected blocks of any type and protectors means that one infection type
     * never overwrites another.
     */
    private boolean canInfect(BlockState state) {
        if (state.isAir()) return false;
        if (state.getBlock() instanceof InfectionPlantBlock) return false;
        if (state.getBlock() instanceof InfectedBlock) return false;
        if (state.getBlock() instanceof InfectionProtectorBlock) return false;
        // Unbreakable blocks have a negative destroy speed
        if (state.getDestroySpeed(null, null) < 0) return false;
        return true;
    }

    private Block getPlantBlock() {
        return switch (infectionType) {
            case NORMAL -> ModBlocks.NORMAL_INFECTION_PLANT.get();
            case ACID -> ModBlocks.ACID_INFECTION_PLANT.get();
            case LAVA -> ModBlocks.LAVA_INFECTION_PLANT.get();
            case ICE -> ModBlocks.ICE_INFECTION_PLANT.get();
        };
    }

    @Override
    public void stepOn(Level level, BlockPos pos, BlockState state, Entity entity) {
        // Runs only on the server. Zombie villagers, which the plants spawn, are exempt.
        if (entity instanceof LivingEntity living && !level.isClientSide) {
            if (living instanceof ZombieVillager) return;
            
            DamageSource damageSource = switch (infectionType) {
                case ACID -> level.damageSources().magic();
                case LAVA -> level.damageSources().hotFloor();
                case ICE -> level.damageSources().freeze();
                default -> level.damageSources().cactus();
            };
            // Stepping does half the type's base damage, for example 3.0 × 0.5 = 1.5 for LAVA.
            living.hurt(damageSource, infectionType.damage * 0.5f);
            
            if (infectionType == InfectionPlantBlock.InfectionType.LAVA) {
                entity.igniteForSeconds(2.0f);
            }
            
            if (infectionType == InfectionPlantBlock.InfectionType.ICE) {
                // Amplifier 1 gives level II slowness, and 60 ticks is three seconds.
                living.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 60, 1));
            }
        }
        super.stepOn(level, pos, state, entity);
    }
}
