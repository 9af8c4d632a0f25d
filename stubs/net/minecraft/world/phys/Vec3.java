// Stand-in for Minecraft 1.21.1, used because the real game cannot be had here.
package net.minecraft.world.phys;

import net.minecraft.core.Position;

/**
 * Without an equals override, two vectors with the same coordinates are not equal here, unlike
 * Minecraft's Vec3.
 */
public class Vec3 implements Position {
    public final double x;
    public final double y;
    public final double z;

    public Vec3(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vec3 add(Vec3 other) {
        return new Vec3(x + other.x, y + other.y, z + other.z);
    }

    public Vec3 scale(double factor) {
        return new Vec3(x * factor, y * factor, z * factor);
    }

    public double x() {
        return x;
    }

    public double y() {
        return y;
    }

    public double z() {
        return z;
    }
}
