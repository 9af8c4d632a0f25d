/*
 * Checks the infection plant: it spreads only its own infected block, only within a bounded radius
 * and only into blocks it can infect. It also grows to the top stage, harms everything but zombie
 * villagers, spawns typed zombie villagers while growing, and drops samples scaled by stage.
 */
package com.selrodor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selrodor.block.InfectionPlantBlock;
import com.selrodor.registry.ModBlocks;
import com.selrodor.registry.ModItems;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.ZombieVillager;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class InfectionPlantBlockTest extends ModTestBase {

    @Test
    void spreadsItsOwnTypeWithinItsRadiusIntoInfectableBlocksOnly() {
        // A slab of dirt around a normal plant, with cells it must never take.
        for (int x = -6; x <= 6; x++)
            for (int y = 28; y <= 32; y++)
                for (int z = -6; z <= 6; z++)
                    set(x, y, z, Blocks.DIRT);
        set(0, 30, 0, ModBlocks.NORMAL_INFECTION_PLANT.get());
        set(1, 30, 0, Blocks.BEDROCK);
        set(0, 30, 1, ModBlocks.ICE_INFECTION_PLANT.get());
        set(-1, 30, 0, ModBlocks.ACID_INFECTED_BLOCK.get());
        set(0, 30, -1, Blocks.AIR);
        // The state is re-read on each call, because random ticks can change the plant's STAGE.
        BlockPos plant = new BlockPos(0, 30, 0);

        // Only the plant acts: the game's random ticks, called here directly.
        for (int i = 0; i < 400; i++) {
            block(0, 30, 0).randomTick(level.getBlockState(plant), level, plant, level.random);
        }

        int infected = 0;
        for (int x = -6; x <= 6; x++)
            for (int y = 28; y <= 32; y++)
                for (int z = -6; z <= 6; z++)
                    if (block(x, y, z) == ModBlocks.NORMAL_INFECTED_BLOCK.get()) {
                        infected++;
                        // Although the dirt reaches 6 out, every new normal infected block must
                        // lie within 4 on x and z.
                        assertTrue(Math.abs(x) <= 4 && Math.abs(z) <= 4, x + " " + z);
                    }
        // More than 20 converted cells show spreading happened and was not a single placement.
        assertTrue(infected > 20, "infected " + infected);
        assertEquals(Blocks.BEDROCK, block(1, 30, 0));
        assertEquals(ModBlocks.ICE_INFECTION_PLANT.get(), block(0, 30, 1));
        assertEquals(ModBlocks.ACID_INFECTED_BLOCK.get(), block(-1, 30, 0));
        assertEquals(Blocks.AIR, block(0, 30, -1));
        // Exactly two of these within 6 means the placed acid block and ice plant were neither
        // converted nor copied.
        assertEquals(2, count(ModBlocks.ACID_INFECTED_BLOCK.get(), 0, 30, 0, 6) + count(ModBlocks.ICE_INFECTION_PLANT.get(), 0, 30, 0, 6));
    }

    @Test
    void growsToTheTopStageAndHurtsAllButZombieVillagers() {
        set(0, 30, 0, ModBlocks.LAVA_INFECTION_PLANT.get());
        // The player stands 2 blocks east and the villager 2 blocks west, so both are near the
        // lava plant.
        run("tp 2 30 0");
        run("summon -2 30 0");
        // Index 1 is the villager, because the player comes first in the entity list.
        ZombieVillager villager = (ZombieVillager) level.getAllEntities().get(1);

        tick(3000);

        // Stage 3 is the top stage. By then the player has lost health and is burning, while the
        // villager has neither.
        assertEquals(3, state(0, 30, 0).getValue(InfectionPlantBlock.STAGE));
        assertTrue(player.getHealth() < 20.0F);
        assertTrue(player.getRemainingFireTicks() > 0);
        assertEquals(20.0F, villager.getHealth());
        assertEquals(0, villager.getRemainingFireTicks());
    }

    @Test
    void growingPlantsSpawnZombieVillagersOfTheirType() {
        // A helmet per spawn name identifies the plant type. The third effect is type-specific,
        // and normal and ice share regeneration.
        Map<String, Item> helmets = Map.of("§a§lInfected Villager", Items.LEATHER_HELMET,
                "§e§lAcid Infected", Items.GOLDEN_HELMET,
                "§c§lBurning Infected", Items.IRON_HELMET,
                "§b§lFrozen Infected", Items.CHAINMAIL_HELMET);
        Map<String, MobEffects> typeEffects = Map.of("§a§lInfected Villager", MobEffects.REGENERATION,
                "§e§lAcid Infected", MobEffects.POISON,
                "§c§lBurning Infected", MobEffects.FIRE_RESISTANCE,
                "§b§lFrozen Infected", MobEffects.REGENERATION);
        List<Block> plants = List.of(ModBlocks.NORMAL_INFECTION_PLANT.get(), ModBlocks.ACID_INFECTION_PLANT.get(),
                ModBlocks.LAVA_INFECTION_PLANT.get(), ModBlocks.ICE_INFECTION_PLANT.get());
        // Six plants of each type, each on a bedrock ring: solid ground that nothing can infect.
        for (int t = 0; t < 4; t++) {
            for (int i = 0; i < 6; i++) {
                // Plants sit 20 blocks apart, at x = 0 to 100 and z = 0, 20, 40 and 60, one row
                // per type.
                int x = i * 20, z = t * 20;
                for (int dx = -2; dx <= 2; dx++)
                    for (int dz = -2; dz <= 2; dz++)
                        set(x + dx, 30, z + dz, Blocks.BEDROCK);
                set(x, 30, z, plants.get(t));
            }
        }

        // 4000 ticks give each of the 24 plants time to grow and spawn.
        tick(4000);

        Set<String> spawned = new HashSet<>();
        level.getAllEntities().stream().filter(e -> e instanceof ZombieVillager).forEach(e -> {
            ZombieVillager villager = (ZombieVillager) e;
            String name = villager.getCustomName().getString();
            spawned.add(name);
            // y = 31 puts each villager just above the plants' y = 30.
            assertEquals(31.0, villager.getY());
            assertTrue(villager.getItemBySlot(EquipmentSlot.HEAD).is(helmets.get(name)), name);
            // Effects must come in this order: strength, speed, then the type's effect.
            assertEquals(List.of(MobEffects.DAMAGE_BOOST, MobEffects.MOVEMENT_SPEED, typeEffects.get(name)),
                    villager.getActiveEffects().stream().map(MobEffectInstance::effect).toList());
        });
        // The set of names must equal all four keys, so every type spawned at least once.
        assertEquals(helmets.keySet(), spawned);
    }

    @Test
    void brokenPlantDropsOnePlusStageSamplesOfItsType() {
        List<Block> plants = List.of(ModBlocks.NORMAL_INFECTION_PLANT.get(), ModBlocks.ACID_INFECTION_PLANT.get(),
                ModBlocks.LAVA_INFECTION_PLANT.get(), ModBlocks.ICE_INFECTION_PLANT.get());
        List<Item> samples = List.of(ModItems.NORMAL_SAMPLE.get(), ModItems.ACID_SAMPLE.get(),
                ModItems.LAVA_SAMPLE.get(), ModItems.ICE_SAMPLE.get());
        for (int stage = 0; stage < 4; stage++) {
            // Each iteration uses a different plant type at stage equal to its index, so each type
            // is checked at one stage only.
            BlockPos pos = new BlockPos(stage * 10, 30, 0);
            level.setBlock(pos, plants.get(stage).defaultBlockState().setValue(InfectionPlantBlock.STAGE, stage), 3);
            int before = level.getAllEntities().size();
            level.removeBlock(pos, false);
            // The drop is the first entity added after removal, at index before.
            ItemEntity drop = (ItemEntity) level.getAllEntities().get(before);
            assertTrue(drop.getItem().is(samples.get(stage)));
            // The count is 1 + stage: stage 0 drops 1 sample and stage 3 drops 4.
            assertEquals(1 + stage, drop.getItem().getCount());
        }
    }
}
