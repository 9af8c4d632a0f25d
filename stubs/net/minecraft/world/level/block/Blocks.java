// Stand-in for Minecraft 1.21.1, used because the real game cannot be had here.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class Blocks {
    /**
     * A plain Block lacking replaceable and air flags; the game uses AirBlock.
     */
    public static final Block AIR = register("air", BlockBehaviour.Properties.of().noCollission().instabreak());
    public static final Block DIRT = register("dirt", BlockBehaviour.Properties.of().strength(0.5F));
    public static final Block BEDROCK = register("bedrock", BlockBehaviour.Properties.of().strength(-1.0F, 3600000.0F));

    private static Block register(String name, BlockBehaviour.Properties properties) {
        Block block = new Block(properties);
        Registries.BLOCK.register("minecraft:" + name, block);
        return block;
    }
}
