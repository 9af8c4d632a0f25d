package com.selrodor.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Ward block: no infection spreads into, or grows a plant at, a position near it.
 */
public class InfectionProtectorBlock extends Block {
    /**
     * The reach on every axis, so the ward covers a 17×17×17 cube.
     */
    private static final int PROTECTION_RADIUS = 8;

    public InfectionProtectorBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    public static boolean isProtected(Level level, BlockPos pos) {
        for (int x = -PROTECTION_RADIUS; x <= PROTECTION_RADIUS; x++) {
            for (int y = -PROTECTION_RADIUS; y <= PROTECTION_RADIUS; y++) {
                for (int z = -PROTECTION_RADIUS; z <= PROTECTION_RADIUS; z++) {
                    if (level.getBlockState(pos.offset(x, y, z)).getBlock() instanceof InfectionProtectorBlock) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
