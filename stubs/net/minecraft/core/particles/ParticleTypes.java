// Stand-in for Minecraft 1.21.1, used because the real game cannot be had here.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final ParticleOptions SPORE_BLOSSOM_AIR = new ParticleOptions() { };
    public static final ParticleOptions HAPPY_VILLAGER = new ParticleOptions() { };
    public static final ParticleOptions FLAME = new ParticleOptions() { };
    public static final ParticleOptions EXPLOSION = new ParticleOptions() { };
}
