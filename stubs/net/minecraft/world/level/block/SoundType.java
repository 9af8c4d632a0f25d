// Stand-in for Minecraft 1.21.1, used because the real game cannot be had here.
package net.minecraft.world.level.block;

public enum SoundType {
    GRASS, SLIME_BLOCK, NETHER_WART, GLASS, AMETHYST
}
