/*
 * Registers the infection blocks in three groups. Plants let entities walk through, break
 * instantly and take random ticks; infected blocks are solid with strength 1.0 and also take
 * random ticks; a single protector block stands apart. Each plant and infected block is built with
 * an InfectionPlantBlock.InfectionType (NORMAL, ACID, LAVA or ICE) that pairs it with its kind.
 * The protector takes no type, has hardness 5 and blast resistance 1200, needs the correct tool
 * for drops and takes no random ticks. Every lightLevel lambda ignores the state, so each block
 * gives off a constant light.
 */
package com.selrodor.registry;

import com.selrodor.block.InfectedBlock;
import com.selrodor.block.InfectionPlantBlock;
import com.selrodor.block.InfectionProtectorBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Every block lives under the "selrodor" namespace. ModItems reuses the same ids for the
 * plant and protector block items, so renaming an id here needs the matching change there.
 */
public class ModBlocks {

    /**
     * Entries are built lazily: each supplier runs only when this register fires on the mod event
     * bus, and a DeferredBlock's get() cannot be used before then.
     */
    public static final DeferredRegister.Blocks BLOCKS =
            DeferredRegister.createBlocks("selrodor");

    // ── 感染植物 ──────────────────────────────────────────────
    public static final DeferredBlock<Block> NORMAL_INFECTION_PLANT =
            BLOCKS.register("normal_infection_plant", () -> new InfectionPlantBlock(
                    BlockBehaviour.Properties.of()
                            .mapColor(MapColor.PLANT)
                            .noCollission()
                            .instabreak()
                            .sound(SoundType.GRASS)
                            .lightLevel(state -> 5)
                            .randomTicks(),
                    InfectionPlantBlock.InfectionType.NORMAL
            ));

    /**
     * Plant light levels run NORMAL 5, ICE 6, ACID 8, LAVA 12. The acid plant takes the slime
     * block sound and a yellow map color.
     */
    public static final DeferredBlock<Block> ACID_INFECTION_PLANT =
            BLOCKS.register("acid_infection_plant", () -> new InfectionPlantBlock(
                    BlockBehaviour.Properties.of()
                            .mapColor(MapColor.COLOR_YELLOW)
                            .noCollission()
                            .instabreak()
                            .sound(SoundType.SLIME_BLOCK)
                            .lightLevel(state -> 8)
                            .randomTicks(),
                    InfectionPlantBlock.InfectionType.ACID
            ));

    /**
     * As with the other plants, noCollission lets entities pass through and instabreak removes it
     * in one hit. randomTicks is what makes the block receive random tick calls at all.
     */
    public static final DeferredBlock<Block> LAVA_INFECTION_PLANT =
            BLOCKS.register("lava_infection_plant", () -> new InfectionPlantBlock(
                    BlockBehaviour.Properties.of()
                            .mapColor(MapColor.COLOR_ORANGE)
                            .noCollission()
                            .instabreak()
                            .sound(SoundType.NETHER_WART)
                            .lightLevel(state -> 12)
                            .randomTicks(),
                    InfectionPlantBlock.InfectionType.LAVA
            ));

    // ── 感染方块 ──────────────────────────────────────────────
    public static final DeferredBlock<Block> NORMAL_INFECTED_BLOCK =
            BLOCKS.register("normal_infected_block", () -> new InfectedBlock(
                    BlockBehaviour.Properties.of()
                            .mapColor(MapColor.PLANT)
                            .strength(1.0f)
                            .sound(SoundType.SLIME_BLOCK)
                            .lightLevel(state -> 3)
                            .randomTicks(),
                    InfectionPlantBlock.InfectionType.NORMAL
            ));

    /**
     * Each infected block glows exactly 2 less than the plant of its kind: ACID 8 to 6, NORMAL 5
     * to 3, LAVA 12 to 10, ICE 6 to 4.
     */
    public static final DeferredBlock<Block> ACID_INFECTED_BLOCK =
            BLOCKS.register("acid_infected_block", () -> new InfectedBlock(
                    BlockBehaviour.Properties.of()
                            .mapColor(MapColor.COLOR_YELLOW)
                            .strength(1.0f)
                            .sound(SoundType.SLIME_BLOCK)
                            .lightLevel(state -> 6)
                            .randomTicks(),
                    InfectionPlantBlock.InfectionType.ACID
            ));

    /**
     * The lava block shares the nether wart sound and orange map color with the lava plant. Every
     * type keeps the same map color between its plant and block, and the same sound except NORMAL,
     * whose plant sounds like grass and whose block like slime.
     */
    public static final DeferredBlock<Block> LAVA_INFECTED_BLOCK =
            BLOCKS.register("lava_infected_block", () -> new InfectedBlock(
                    BlockBehaviour.Properties.of()
                            .mapColor(MapColor.COLOR_ORANGE)
                            .strength(1.0f)
                            .sound(SoundType.NETHER_WART)
                            .lightLevel(state -> 10)
                            .randomTicks(),
                    InfectionPlantBlock.InfectionType.LAVA
            ));

    // ── 寒冰感染植物 ──────────────────────────────────────────────
    public static final DeferredBlock<Block> ICE_INFECTION_PLANT =
            BLOCKS.register("ice_infection_plant", () -> new InfectionPlantBlock(
                    BlockBehaviour.Properties.of()
                            .mapColor(MapColor.ICE)
                            .noCollission()
                            .instabreak()
                            .sound(SoundType.GLASS)
                            .lightLevel(state -> 6)
                            .randomTicks(),
                    InfectionPlantBlock.InfectionType.ICE
            ));

    // ── 寒冰感染方块 ──────────────────────────────────────────────
    public static final DeferredBlock<Block> ICE_INFECTED_BLOCK =
            BLOCKS.register("ice_infected_block", () -> new InfectedBlock(
                    BlockBehaviour.Properties.of()
                            .mapColor(MapColor.ICE)
                            .strength(1.0f)
                            .sound(SoundType.GLASS)
                            .lightLevel(state -> 4)
                            .randomTicks(),
                    InfectionPlantBlock.InfectionType.ICE
            ));

    // ── 辟邪方块 ──────────────────────────────────────────────
    public static final DeferredBlock<Block> INFECTION_PROTECTOR =
            BLOCKS.register("infection_protector", () -> new InfectionProtectorBlock(
                    BlockBehaviour.Properties.of()
                            .mapColor(MapColor.DIAMOND)
                            .strength(5.0f, 1200.0f)
                            .sound(SoundType.AMETHYST)
                            .lightLevel(state -> 10)
                            .requiresCorrectToolForDrops()
            ));
}
