/*
 * Gives each test a fresh ConsoleHost booted from seed 42, keeping its level and player for the
 * helpers. After each test it puts the static InfectionCommands pause flag back to false and the
 * speed divisor back to 1, so settings from one test do not leak into the next. The helpers send
 * console lines, tick the level and set, read or count blocks by coordinates.
 */
package com.selrodor;

import com.selrodor.command.InfectionCommands;

import host.ConsoleHost;

import java.io.IOException;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Boots the mod through the host's load, on a seeded world, and resets the shared settings.
 */
abstract class ModTestBase {
    ConsoleHost host;
    ServerLevel level;
    Player player;

    @BeforeEach
    void load() throws IOException {
        host = ConsoleHost.load(42L);
        level = host.level;
        player = host.player;
    }

    @AfterEach
    void resetSettings() {
        InfectionCommands.INFECTION_PAUSED = false;
        InfectionCommands.SPEED_DIVISOR = 1;
    }

    List<String> run(String line) {
        return host.run(line);
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) level.tick();
    }

    void set(int x, int y, int z, Block block) {
        level.setBlock(new BlockPos(x, y, z), block.defaultBlockState(), 3);
    }

    BlockState state(int x, int y, int z) {
        return level.getBlockState(new BlockPos(x, y, z));
    }

    Block block(int x, int y, int z) {
        return state(x, y, z).getBlock();
    }

    /** Counts the given block in the cube of the given radius around the centre. */
    int count(Block block, int cx, int cy, int cz, int radius) {
        int found = 0;
        // With radius 1 this checks a 3×3×3 cube of 27 positions, centre included, and radius 0
        // checks only the centre.
        for (int x = -radius; x <= radius; x++)
            for (int y = -radius; y <= radius; y++)
                for (int z = -radius; z <= radius; z++)
                    if (block(cx + x, cy + y, cz + z) == block) found++;
        return found;
    }
}
