/*
 * Drives the /infection subcommands through run, which returns chat lines, and through the
 * dispatcher directly. It covers pause and resume, speed limits and the shared SPEED_DIVISOR,
 * status text, clearing around the command's source, and the operator requirement.
 */
package com.selrodor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.selrodor.command.InfectionCommands;
import com.selrodor.registry.ModBlocks;

import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class InfectionCommandsTest extends ModTestBase {

    @Test
    void pauseHaltsPlantsAndBlocksUntilResume() {
        Block infected = ModBlocks.NORMAL_INFECTED_BLOCK.get();
        // Pausing before anything is placed means 3000 ticks leave the plant at stage 0 and only
        // the one infected block within 6.
        assertEquals(List.of("§c§lInfection spreading PAUSED!"), run("/infection pause"));
        set(0, 0, 0, ModBlocks.NORMAL_INFECTION_PLANT.get());
        set(0, -1, 0, infected);
        tick(3000);
        assertEquals(0, state(0, 0, 0).getValue(com.selrodor.block.InfectionPlantBlock.STAGE));
        assertEquals(1, count(infected, 0, -1, 0, 6));

        // The paused tick chains are still alive, so spreading starts again without a new placement.
        assertEquals(List.of("§a§lInfection spreading RESUMED!"), run("/infection resume"));
        // 300 ticks after resume are enough for at least one new infected block.
        tick(300);
        assertTrue(count(infected, 0, -1, 0, 6) > 1);
    }

    @Test
    void speedAndStatusReportTheSettings() throws CommandSyntaxException {
        // execute returns the new speed. The reply is read from the player's message list, and the
        // static divisor is updated as well.
        assertEquals(4, host.dispatcher.execute("infection speed 4", new CommandSourceStack(player, 4)));
        assertEquals("§6Infection speed set to: §cVERY SLOW", player.getMessages().remove(0).getString());
        assertEquals(4, InfectionCommands.SPEED_DIVISOR);
        assertEquals(List.of("§6Infection speed set to: §4EXTREMELY SLOW"), run("/infection speed 10"));

        // The argument is bounded to 1 through 10. A rejected value leaves the divisor at 10 from
        // the accepted speed 10 above.
        assertEquals(List.of("Integer must not be less than 1, found 0"), run("/infection speed 0"));
        assertEquals(List.of("Integer must not be more than 10, found 11"), run("/infection speed 11"));
        assertEquals(10, InfectionCommands.SPEED_DIVISOR);

        run("/infection pause");
        // At divisor 10 the status line reads "Very Slow (x10)". At 2 it reads "Slow" with no
        // multiplier.
        assertEquals(List.of("§6Infection Status: §cPAUSED\n§6Speed: §cVery Slow (x10)"), run("/infection status"));
        run("/infection resume");
        run("/infection speed 2");
        assertEquals(List.of("§6Infection Status: §aACTIVE\n§6Speed: §eSlow"), run("/infection status"));
    }

    @Test
    void clearRemovesOnlyInfectionAroundTheSourceBlock() {
        // The player stands in block (-1, 0, -1), so radius 3 reaches x = -4 to 2.
        run("tp -0.5 0 -0.5");
        set(-4, 0, -1, ModBlocks.ACID_INFECTED_BLOCK.get());
        set(2, 0, -1, ModBlocks.LAVA_INFECTION_PLANT.get());
        set(-1, 2, -4, ModBlocks.ICE_INFECTED_BLOCK.get());
        set(-5, 0, -1, ModBlocks.ACID_INFECTED_BLOCK.get());
        set(3, 0, -1, ModBlocks.NORMAL_INFECTED_BLOCK.get());
        set(0, 0, -1, ModBlocks.INFECTION_PROTECTOR.get());

        // The cube reaches from -1 - 3 = -4 to -1 + 3 = 2 on x and from -4 to 2 on z. It removes
        // the acid block at x = -4, the lava plant at x = 2 and the ice block at z = -4, so the
        // count of 3 includes plants. The blocks at x = -5 and x = 3 lie outside it, and the
        // protector and dirt are not infection.
        assertEquals(List.of("§aCleared 3 infected blocks!"), run("/infection clear 3"));
        assertEquals(Blocks.AIR, block(-4, 0, -1));
        assertEquals(Blocks.AIR, block(2, 0, -1));
        assertEquals(Blocks.AIR, block(-1, 2, -4));
        assertEquals(ModBlocks.ACID_INFECTED_BLOCK.get(), block(-5, 0, -1));
        assertEquals(ModBlocks.NORMAL_INFECTED_BLOCK.get(), block(3, 0, -1));
        assertEquals(ModBlocks.INFECTION_PROTECTOR.get(), block(0, 0, -1));
        assertEquals(Blocks.DIRT, block(-1, -1, -1));
    }

    @Test
    void nonOperatorCannotRunInfection() {
        // At permission level 0 the command is rejected with a syntax exception and no chat line
        // is sent.
        assertThrows(CommandSyntaxException.class,
                () -> host.dispatcher.execute("infection status", new CommandSourceStack(player, 0)));
        assertEquals(List.of(), player.getMessages());
    }
}
