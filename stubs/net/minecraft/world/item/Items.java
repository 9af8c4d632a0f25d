// Stand-in for Minecraft 1.21.1, used because the real game cannot be had here.
package net.minecraft.world.item;

import net.minecraft.core.registries.Registries;

public class Items {
    public static final Item LEATHER_HELMET = helmet("leather_helmet");
    public static final Item GOLDEN_HELMET = helmet("golden_helmet");
    public static final Item IRON_HELMET = helmet("iron_helmet");
    public static final Item CHAINMAIL_HELMET = helmet("chainmail_helmet");

    private static Item helmet(String name) {
        // Every helmet gets leather material here; the game gives each its own.
        Item item = new ArmorItem(ArmorMaterials.LEATHER, ArmorItem.Type.HELMET, new Item.Properties().stacksTo(1));
        Registries.ITEM.register("minecraft:" + name, item);
        return item;
    }
}
