/*
 * Registers the /infection operator command (permission level 2). Its pause, resume and speed
 * subcommands write two public static fields that other code can read, and status reports those
 * fields. The clear subcommand removes infection plants and infected blocks in a cube around the
 * command source.
 */
package com.selrodor.command;

import com.selrodor.block.InfectedBlock;
import com.selrodor.block.InfectionPlantBlock;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.Block;

public class InfectionCommands {
    
    /**
     * A plain static field, so there is one value for the whole server process, set by pause and
     * resume and read by status.
     */
    public static boolean INFECTION_PAUSED = false;
    /**
     * When set through the speed subcommand this is always within 1 to 10, because the argument
     * type rejects other values.
     */
    public static int SPEED_DIVISOR = 1; // 1 = normal, higher values slow the spreading
    
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(
            Commands.literal("infection")
                .requires(source -> source.hasPermission(2))
                
                .then(Commands.literal("pause")
                    .executes(ctx -> {
                        INFECTION_PAUSED = true;
                        ctx.getSource().sendSuccess(
                            () -> Component.literal("§c§lInfection spreading PAUSED!"), true);
                        return 1;
                    }))
                
                .then(Commands.literal("resume")
                    .executes(ctx -> {
                        INFECTION_PAUSED = false;
                        ctx.getSource().sendSuccess(
                            () -> Component.literal("§a§lInfection spreading RESUMED!"), true);
                        return 1;
                    }))
                
                .then(Commands.literal("speed")
                    .then(Commands.argument("level", IntegerArgumentType.integer(1, 10))
                        .executes(ctx -> {
                            int level = IntegerArgumentType.getInteger(ctx, "level");
                            SPEED_DIVISOR = level;
                            // Levels 6 through 10 all fall to the default label; for example,
                            // level 7 reads EXTREMELY SLOW.
                            String speedName = switch (level) {
                                case 1 -> "§aNORMAL (fastest)";
                                case 2 -> "§eSLOW";
                                case 3 -> "§6SLOWER";
                                case 4, 5 -> "§cVERY SLOW";
                                default -> "§4EXTREMELY SLOW";
                            };
                            ctx.getSource().sendSuccess(
                                () -> Component.literal("§6Infection speed set to: " + speedName), true);
                            // Returning the level makes it the command's numeric result.
                            return level;
                        })))
                
                .then(Commands.literal("status")
                    .executes(ctx -> {
                        String paused = INFECTION_PAUSED ? "§cPAUSED" : "§aACTIVE";
                        // Status uses coarser labels than speed: 4 and above all show Very Slow
                        // with the number, for example x4.
                        String speed = switch (SPEED_DIVISOR) {
                            case 1 -> "§aNormal";
                            case 2 -> "§eSlow";
                            case 3 -> "§6Slower";
                            default -> "§cVery Slow (x" + SPEED_DIVISOR + ")";
                        };
                        ctx.getSource().sendSuccess(
                            () -> Component.literal("§6Infection Status: " + paused + "\n§6Speed: " + speed), false);
                        return 1;
                    }))
                
                .then(Commands.literal("clear")
                    .then(Commands.argument("radius", IntegerArgumentType.integer(1, 100))
                        .executes(ctx -> {
                            int radius = IntegerArgumentType.getInteger(ctx, "radius");
                            // The centre is the source position rounded down to the block that
                            // contains it.
                            var pos = BlockPos.containing(ctx.getSource().getPosition());
                            var level = ctx.getSource().getLevel();
                            int cleared = 0;
                            
                            // Scans a full cube with sides of 2*radius+1, so radius 100 visits
                            // 201^3 = 8,120,601 positions within a single command execution.
                            for (int x = -radius; x <= radius; x++) {
                                for (int y = -radius; y <= radius; y++) {
                                    for (int z = -radius; z <= radius; z++) {
                                        BlockPos blockPos = pos.offset(x, y, z);
                                        Block block = 
                                            level.getBlockState(blockPos).getBlock();
                                        
                                        if (block instanceof InfectionPlantBlock ||
                                            block instanceof InfectedBlock) {
                                            // With the isMoving flag false, the block is replaced
                                            // by its fluid state's block, usually air, and it
                                            // drops nothing.
                                            level.removeBlock(blockPos, false);
                                            cleared++;
                                        }
                                    }
                                }
                            }
                            
                            // The lambda below needs an effectively final copy of the counter.
                            final int finalCleared = cleared;
                            ctx.getSource().sendSuccess(
                                () -> Component.literal("§aCleared " + finalCleared + " infected blocks!"), true);
                            // The removed count becomes the command result, which is zero when
                            // nothing matched.
                            return cleared;
                        })))
        );
    }
}
