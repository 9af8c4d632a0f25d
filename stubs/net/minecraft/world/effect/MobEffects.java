// Stand-in for Minecraft 1.21.1, used because the real game cannot be had here.
package net.minecraft.world.effect;

public enum MobEffects {
    DAMAGE_BOOST, MOVEMENT_SPEED, MOVEMENT_SLOWDOWN, FIRE_RESISTANCE, POISON, REGENERATION, WEAKNESS
}
