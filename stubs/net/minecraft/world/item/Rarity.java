// Stand-in for Minecraft 1.21.1, used because the real game cannot be had here.
package net.minecraft.world.item;

public enum Rarity {
    COMMON, UNCOMMON, RARE
}
