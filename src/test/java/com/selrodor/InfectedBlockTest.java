/*
 * Checks infected blocks: they spread copies of their own type and grow their matching plant, they
 * hurt entities on top of them except zombie villagers, and the protector block's cube keeps out
 * both new infected blocks and plants.
 */
package com.selrodor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selrodor.block.InfectedBlock;
import com.selrodor.block.InfectionPlantBlock;
import com.selrodor.registry.ModBlocks;

import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.monster.ZombieVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class InfectedBlockTest extends ModTestBase {

    @Test
    void spreadsCopiesOfItselfAndGrowsItsPlant() {
        // After 900 ticks from one ice block, every infected block within 12 must be ice and every
        // plant must be the ice plant. More than ten ice blocks must exist.
        Block ice = ModBlocks.ICE_INFECTED_BLOCK.get();
        set(0, -1, 0, ice);
        tick(900);

        int plants = 0;
        for (int x = -12; x <= 12; x++)
            for (int y = -12; y <= 12; y++)
                for (int z = -12; z <= 12; z++) {
                    Block block = block(x, y, z);
                    if (block instanceof InfectedBlock) assertEquals(ice, block);
                    if (block instanceof InfectionPlantBlock) {
                        assertEquals(ModBlocks.ICE_INFECTION_PLANT.get(), block);
                        plants++;
                    }
                }
        assertTrue(count(ice, 0, -1, 0, 12) > 10);
        assertTrue(plants > 0);
    }

    @Test
    void hurtsWhatStandsOnItButZombieVillagers() {
        set(0, -1, 0, ModBlocks.LAVA_INFECTED_BLOCK.get());
        set(5, -1, 0, ModBlocks.ICE_INFECTED_BLOCK.get());
        set(10, -1, 0, ModBlocks.ACID_INFECTED_BLOCK.get());
        // A second player stands on the ice block at x = 5, next to the lava block at the origin
        // and the acid block at x = 10.
        Player other = new Player(level);
        other.moveTo(5.5, 0, 0.5);
        level.addFreshEntity(other);
        run("summon 10.5 0 0.5");
        // Index 2 follows the test's player and the second player in the entity list.
        ZombieVillager villager = (ZombieVillager) level.getAllEntities().get(2);

        tick(1);

        // After one tick, lava costs 1.5 health and sets 40 fire ticks. Ice costs 0.75 health and
        // adds slowness at amplifier 1 for 60 ticks. The villager on acid keeps its full 20.
        assertEquals(18.5F, player.getHealth());
        assertEquals(40, player.getRemainingFireTicks());
        assertEquals(19.25F, other.getHealth());
        assertEquals(List.of(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 60, 1)), List.copyOf(other.getActiveEffects()));
        assertEquals(20.0F, villager.getHealth());
    }

    @Test
    void protectorWardsItsCubeFromPlantsAndInfectedBlocks() {
        // A dirt layer around a plant; one protector covers rows z >= 1 of it, another the
        // cells above the whole layer, where infected blocks would grow plants.
        for (int x = -4; x <= 4; x++)
            for (int z = -4; z <= 4; z++)
                set(x, 30, z, Blocks.DIRT);
        set(0, 30, 0, ModBlocks.ACID_INFECTION_PLANT.get());
        set(0, 30, 9, ModBlocks.INFECTION_PROTECTOR.get());
        set(0, 39, 0, ModBlocks.INFECTION_PROTECTOR.get());

        // Both wards reach 8 blocks. The one at z = 9 covers z = 1 to 17 of the layer, and the one
        // at y = 39 covers y = 31 to 47 over every cell.
        tick(3000);

        int infected = 0;
        for (int x = -4; x <= 4; x++)
            for (int z = -4; z <= 4; z++) {
                boolean isInfected = block(x, 30, z) instanceof InfectedBlock;
                if (z >= 1) assertFalse(isInfected, x + " " + z);
                if (isInfected) infected++;
                // y = 31 lies inside the upper ward, so no plant appears on any infected block.
                assertEquals(Blocks.AIR, block(x, 31, z));
            }
        // Rows z = -4 to 0 are unwarded, so the plant must still infect more than ten of those
        // cells.
        assertTrue(infected > 10, "infected " + infected);
        // Spreading never replaces the protectors themselves.
        assertEquals(ModBlocks.INFECTION_PROTECTOR.get(), block(0, 30, 9));
        assertEquals(ModBlocks.INFECTION_PROTECTOR.get(), block(0, 39, 0));
    }
}
