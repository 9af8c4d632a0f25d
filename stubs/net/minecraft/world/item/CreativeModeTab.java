// Stand-in for Minecraft 1.21.1, used because the real game cannot be had here.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private Component title;
    private Supplier<ItemStack> icon;
    private BiConsumer<Object, Output> displayItems;

    public static Builder builder() {
        return new Builder();
    }

    public Component getDisplayName() {
        return title;
    }

    /**
     * Calls the supplier on every call; the game calls it once and caches the stack.
     */
    public ItemStack getIconItem() {
        return icon.get();
    }

    // Runs the generator as the game does when the tab is built; the game refuses an item accepted twice.
    public List<ItemStack> getDisplayItems() {
        List<ItemStack> items = new ArrayList<>();
        // Passes null where the game passes the display parameters.
        displayItems.accept(null, item -> {
            if (items.stream().anyMatch(stack -> stack.is(item.asItem()))) {
                throw new IllegalStateException("Accidentally adding the same item stack twice " + item.asItem().getDescriptionId());
            }
            items.add(new ItemStack(item));
        });
        return items;
    }

    public interface Output {
        void accept(ItemLike item);
    }

    public static class Builder {
        private final CreativeModeTab tab = new CreativeModeTab();

        public Builder title(Component title) {
            tab.title = title;
            return this;
        }

        public Builder icon(Supplier<ItemStack> icon) {
            tab.icon = icon;
            return this;
        }

        public Builder displayItems(BiConsumer<Object, Output> displayItems) {
            tab.displayItems = displayItems;
            return this;
        }

        public CreativeModeTab build() {
            return tab;
        }
    }
}
