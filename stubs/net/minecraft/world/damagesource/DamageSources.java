// Stand-in for Minecraft 1.21.1, used because the real game cannot be had here.
package net.minecraft.world.damagesource;

public class DamageSources {
    public DamageSource magic() {
        return new DamageSource("magic");
    }

    public DamageSource lava() {
        return new DamageSource("lava");
    }

    public DamageSource cactus() {
        return new DamageSource("cactus");
    }

    public DamageSource hotFloor() {
        return new DamageSource("hotFloor");
    }

    public DamageSource freeze() {
        return new DamageSource("freeze");
    }
}
