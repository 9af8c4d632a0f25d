// Stand-in for NeoForge, used because the real loader cannot be had here.
package net.neoforged.neoforge.registries;

import net.minecraft.world.level.block.Block;

public class DeferredBlock<T extends Block> extends DeferredHolder<Block, T> {
    protected DeferredBlock(String id) {
        super(id);
    }
}
