// Stand-in for Minecraft 1.21.1, used because the real game cannot be had here.
package net.minecraft.util;

import java.util.Random;

public class RandomSource extends Random {
    public RandomSource(long seed) {
        super(seed);
    }
}
