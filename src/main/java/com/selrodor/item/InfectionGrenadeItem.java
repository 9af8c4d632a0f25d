package com.selrodor.item;

import com.selrodor.block.InfectedBlock;
import com.selrodor.block.InfectionPlantBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

/**
 * Thrown where the player looks, it bursts on the first block it meets and wipes out the
 * infection around that point.
 */
public class InfectionGrenadeItem extends Item {

    private static final int THROW_RANGE = 16;
    /**
     * A 7×7×7 cube around the landing point, as large as the purifier's.
     */
    private static final int BLAST_RADIUS = 3;

    public InfectionGrenadeItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);

        if (!level.isClientSide()) {
            Vec3 eyes = player.getEyePosition();
            Vec3 look = player.getLookAngle();
            // With no block in reach it lands at the end of its throw.
            BlockPos landing = BlockPos.containing(eyes.add(look.scale(THROW_RANGE)));
            for (int step = 1; step <= THROW_RANGE; step++) {
                BlockPos pos = BlockPos.containing(eyes.add(look.scale(step)));
                if (!level.getBlockState(pos).isAir()) {
                    landing = pos;
                    break;
                }
            }

            removeInfection(level, landing, BLAST_RADIUS);
            ((ServerLevel) level).sendParticles(ParticleTypes.EXPLOSION,
                landing.getX() + 0.5, landing.getY() + 0.5, landing.getZ() + 0.5, 10, 1.5, 1.5, 1.5, 0.1);
            level.playSound(null, landing, SoundEvents.GENERIC_EXPLODE.value(), SoundSource.PLAYERS, 1.0f, 1.0f);

            if (!player.getAbilities().instabuild) {
                stack.shrink(1);
            }
            player.getCooldowns().addCooldown(this, 20);
        }

        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }

    /**
     * Sets every infection plant and infected block, of any type, in the cube around the centre
     * to air, and returns how many it removed.
     */
    static int removeInfection(Level level, BlockPos center, int radius) {
        int removed = 0;
        for (int x = -radius; x <= radius; x++) {
            for (int y = -radius; y <= radius; y++) {
                for (int z = -radius; z <= radius; z++) {
                    BlockPos pos = center.offset(x, y, z);
                    Block block = level.getBlockState(pos).getBlock();
                    if (block instanceof InfectionPlantBlock || block instanceof InfectedBlock) {
                        level.setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
                        removed++;
                    }
                }
            }
        }
        return removed;
    }
}
