// Stand-in for NeoForge, used because the real loader cannot be had here.
package net.neoforged.neoforge.registries;

import net.minecraft.world.item.Item;

public class DeferredItem<T extends Item> extends DeferredHolder<Item, T> {
    protected DeferredItem(String id) {
        super(id);
    }
}
