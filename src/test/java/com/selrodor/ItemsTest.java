/*
 * Exercises each item through the test host's use, shoot and hover commands and direct calls. It
 * checks the result names, held stacks, wear, removed or kept blocks, entity effects and fire
 * ticks, cooldowns, and the creative tab's contents and order.
 */
package com.selrodor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selrodor.block.InfectionPlantBlock;
import com.selrodor.registry.ModBlocks;
import com.selrodor.registry.ModCreativeTabs;
import com.selrodor.registry.ModItems;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.monster.ZombieVillager;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class ItemsTest extends ModTestBase {

    @Test
    void infectedBonemealRaisesThePlantStage() {
        set(0, 30, 0, ModBlocks.ACID_INFECTION_PLANT.get());
        // One use on a stage-0 plant raises it to stage 1 and leaves 63 in the stack.
        assertEquals(List.of("CONSUME, held: 63 selrodor:infected_bonemeal"), run("use selrodor:infected_bonemeal 0 30 0"));
        assertEquals(1, state(0, 30, 0).getValue(InfectionPlantBlock.STAGE));

        // In creative mode two more uses reach stage 3.
        player.getAbilities().instabuild = true;
        run("use selrodor:infected_bonemeal 0 30 0");
        run("use selrodor:infected_bonemeal 0 30 0");
        assertEquals(3, state(0, 30, 0).getValue(InfectionPlantBlock.STAGE));
        player.getAbilities().instabuild = false;
        // At the top stage the click is taken but nothing changes.
        assertEquals(List.of("CONSUME, held: 63 selrodor:infected_bonemeal"), run("use selrodor:infected_bonemeal 0 30 0"));
        assertEquals(3, state(0, 30, 0).getValue(InfectionPlantBlock.STAGE));
    }

    @Test
    void purifiersRemoveTheirTypeAroundTheClickedBlock() {
        for (int x = 1; x <= 4; x++) set(x, -1, 0, ModBlocks.ACID_INFECTED_BLOCK.get());
        set(0, 0, 2, ModBlocks.ACID_INFECTION_PLANT.get());
        set(0, -1, 1, ModBlocks.NORMAL_INFECTED_BLOCK.get());

        // Four acid ones within 3 of the click cost half of four.
        assertEquals(List.of("SUCCESS, held: 1 selrodor:acid_purifier (damage 2/100)"), run("use selrodor:acid_purifier 0 -1 0"));
        // x = 4 lies beyond the purifier's reach of 3, and the normal block is not the acid
        // purifier's type.
        assertEquals(ModBlocks.ACID_INFECTED_BLOCK.get(), block(4, -1, 0));
        assertEquals(ModBlocks.NORMAL_INFECTED_BLOCK.get(), block(0, -1, 1));
        assertEquals(Blocks.AIR, block(0, 0, 2));
        // The general purifier takes the normal block and wears 1 of its 200.
        assertEquals(List.of("SUCCESS, held: 1 selrodor:purifier (damage 1/200)"), run("use selrodor:purifier 0 -1 0"));
        assertEquals(Blocks.AIR, block(0, -1, 1));
        // With nothing to purify at 20, -1, 20, the use passes and the damage stays at 1.
        assertEquals(List.of("PASS, held: 1 selrodor:purifier (damage 1/200)"), run("use selrodor:purifier 20 -1 20"));

        // Each typed purifier's tooltip names its type with a colour code, and the general one
        // says it covers all types.
        assertEquals(List.of("Purifies §aNormal §7infections only", "§7Right-click to cleanse area"), run("hover selrodor:normal_purifier"));
        assertEquals("Purifies §eAcid §7infections only", run("hover selrodor:acid_purifier").get(0));
        assertEquals("Purifies §cLava §7infections only", run("hover selrodor:lava_purifier").get(0));
        assertEquals("Purifies §bIce §7infections only", run("hover selrodor:ice_purifier").get(0));
        assertEquals("§bPurifies ALL infection types", run("hover selrodor:purifier").get(0));
    }

    @Test
    void detectorFindsTheNearestInfection() {
        // In an empty area the detector reports nothing within 50 blocks. A second use at once is
        // refused by the cooldown.
        assertEquals(List.of("CONSUME, held: 1 selrodor:infection_detector", "§aNo infection detected within 50 blocks!"),
                run("use selrodor:infection_detector"));
        set(6, 0, -8, ModBlocks.LAVA_INFECTION_PLANT.get());
        set(30, -1, 30, ModBlocks.ICE_INFECTED_BLOCK.get());
        assertEquals(List.of("on cooldown"), run("use selrodor:infection_detector"));
        tick(40);
        // The lava plant at (6, 0, -8) is sqrt(36 + 64) = 10.0 away, nearer than the ice block at
        // about 42.4. Positive x is east and negative z is north, hence North-East.
        assertEquals(List.of("CONSUME, held: 1 selrodor:infection_detector", "§c§lInfection Detected!",
                "§eType: §fLAVA Plant", "§eDistance: §f10.0 blocks", "§eDirection: §fNorth-East"),
                run("use selrodor:infection_detector"));
    }

    @Test
    void flamethrowerBurnsTheInfectionAheadAndSetsMobsAlight() {
        set(3, -1, 0, ModBlocks.NORMAL_INFECTED_BLOCK.get());
        set(6, -3, 1, ModBlocks.LAVA_INFECTION_PLANT.get());
        set(3, -1, 4, ModBlocks.NORMAL_INFECTED_BLOCK.get());
        run("summon 2 0 0.5");
        ZombieVillager villager = (ZombieVillager) level.getAllEntities().get(1);

        // Aimed at (3, -1, 0), the flame removes that block and the plant at (6, -3, 1). The block
        // at (3, -1, 4) lies beyond its reach. igniteForSeconds(5.0f) gives the villager 100 fire
        // ticks, and the player is excluded.
        assertEquals(List.of("CONSUME, held: 1 selrodor:flamethrower (damage 1/500)"), run("use selrodor:flamethrower 3 -1 0"));
        assertEquals(Blocks.AIR, block(3, -1, 0));
        assertEquals(Blocks.AIR, block(6, -3, 1));
        assertEquals(ModBlocks.NORMAL_INFECTED_BLOCK.get(), block(3, -1, 4));
        assertEquals(100, villager.getRemainingFireTicks());
        assertEquals(0, player.getRemainingFireTicks());

        // Aimed where there is neither infection nor a mob, the use passes and wear stays at 1.
        assertEquals(List.of("PASS, held: 1 selrodor:flamethrower (damage 1/500)"), run("use selrodor:flamethrower -3 -1 0"));
    }

    @Test
    void grenadeClearsTheInfectionAroundWhereItLands() {
        // Thrown straight down, it lands on the block under the player.
        for (int d = 1; d <= 4; d++) {
            set(d, -1, 0, ModBlocks.ICE_INFECTED_BLOCK.get());
            set(0, -1 - d, 0, ModBlocks.ACID_INFECTED_BLOCK.get());
        }
        // The blast of radius 3 clears x = 3 and y = -4 but keeps x = 4 and y = -5. One grenade is
        // used.
        assertEquals(List.of("CONSUME, held: 15 selrodor:infection_grenade"), run("use selrodor:infection_grenade 0 -1 0"));
        assertEquals(Blocks.AIR, block(3, -1, 0));
        assertEquals(Blocks.AIR, block(0, -4, 0));
        assertEquals(ModBlocks.ICE_INFECTED_BLOCK.get(), block(4, -1, 0));
        assertEquals(ModBlocks.ACID_INFECTED_BLOCK.get(), block(0, -5, 0));
        // The 20-tick cooldown refuses an immediate second throw.
        assertEquals(List.of("on cooldown"), run("use selrodor:infection_grenade"));
    }

    @Test
    void curePotionLiftsTheInfectionEffects() {
        player.addEffect(new MobEffectInstance(MobEffects.POISON, 200, 1));
        player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 200, 1));
        player.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 200, 0));
        // Regeneration is not an infection effect, so the potion must leave it.
        player.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 200, 0));

        assertEquals(List.of("CONSUME, held: 15 selrodor:cure_potion"), run("use selrodor:cure_potion"));
        assertEquals(List.of(new MobEffectInstance(MobEffects.REGENERATION, 200, 0)), List.copyOf(player.getActiveEffects()));
        // With none of the three effects left, the use passes and the stack stays at 15.
        assertEquals(List.of("PASS, held: 15 selrodor:cure_potion"), run("use selrodor:cure_potion"));
    }

    @Test
    void scannerCountsEachTypeAround() {
        set(3, 0, 3, ModBlocks.ACID_INFECTION_PLANT.get());
        set(-3, 5, 0, ModBlocks.ACID_INFECTION_PLANT.get());
        set(16, 0, 0, ModBlocks.LAVA_INFECTION_PLANT.get());
        // Lava blocks at z = -16, 0 and 16 are all inside the 16-block cube.
        for (int z = -16; z <= 16; z += 16) set(0, -1, z, ModBlocks.LAVA_INFECTED_BLOCK.get());
        set(17, -1, 0, ModBlocks.NORMAL_INFECTED_BLOCK.get());

        // The lava plant at x = 16 counts, but the normal block at x = 17 does not, so there is no
        // NORMAL line. Lines follow enum order.
        assertEquals(List.of("CONSUME, held: 1 selrodor:infection_scanner", "§eACID: §f2 plants, 0 blocks",
                "§eLAVA: §f1 plants, 3 blocks"), run("use selrodor:infection_scanner"));
        tick(40);
        // The cooldown has passed, and 100 blocks away nothing is in range.
        run("tp 100 0 100");
        assertEquals(List.of("CONSUME, held: 1 selrodor:infection_scanner", "§aNo infection found within 16 blocks!"),
                run("use selrodor:infection_scanner"));
    }

    @Test
    void gasMaskIsWornOnTheHead() {
        // Using the mask moves it into the head slot, leaving the hand empty.
        assertEquals(List.of("CONSUME, held: empty"), run("use selrodor:gas_mask"));
        assertTrue(player.getItemBySlot(EquipmentSlot.HEAD).is(ModItems.GAS_MASK.get()));
    }

    @Test
    void infectedArrowInfectsWhatItHits() {
        run("summon 3 0 0");
        // A damaging hit takes the villager from 20 to 18 health and adds poison, slowness and
        // weakness for 200 ticks each.
        assertEquals(List.of("hit ZombieVillager at 3.0 0.0 0.0 health 18.0, POISON 2 for 200, "
                + "MOVEMENT_SLOWDOWN 2 for 200, WEAKNESS 1 for 200, head empty"), run("shoot 3 0 0"));
        // A hit that does no damage infects nothing.
        run("summon 6 0 0");
        // Index 2 is the second villager. Invulnerable, it takes no damage and so gains no
        // effects.
        level.getAllEntities().get(2).setInvulnerable(true);
        assertEquals(List.of("hit ZombieVillager at 6.0 0.0 0.0 health 20.0, head empty"), run("shoot 6 0 0"));

        int planted = 0;
        for (int x = 10; x < 60; x++) {
            // Shooting down at ground along x = 10 to 59, between 6 and 24 of the 50 shots must
            // leave a normal plant above the hit block.
            run("shoot " + x + " -1 0");
            if (block(x, 0, 0) == ModBlocks.NORMAL_INFECTION_PLANT.get()) planted++;
            // Here the hit face has dirt beside it, so nothing is placed.
            run("shoot " + x + " -2 5");
            assertEquals(Blocks.DIRT, block(x, -1, 5));
        }
        assertTrue(planted > 5 && planted < 25, "planted " + planted);

        ArrowItem item = (ArrowItem) ModItems.INFECTED_ARROW.get();
        // With a 5-arrow stack, createArrow still gives a pickup item of count 1, and a
        // player-shot arrow can be picked up.
        AbstractArrow arrow = item.createArrow(level, new ItemStack(item, 5), player, player.getItemInHand(InteractionHand.MAIN_HAND));
        assertTrue(arrow.getPickupItem().is(item));
        assertEquals(1, arrow.getPickupItem().getCount());
        assertEquals(AbstractArrow.Pickup.ALLOWED, arrow.pickup);
    }

    @Test
    void creativeTabListsEveryItemByNameInOrder() {
        CreativeModeTab tab = ModCreativeTabs.INFECTION_PLANTS_TAB.get();
        assertEquals("Infection Plants", tab.getDisplayName().getString());
        List<String> ids = tab.getDisplayItems().stream().map(stack -> Registries.ITEM.getKey(stack.getItem())).toList();
        // The tab must list all 26 items in exactly this order under the selrodor namespace.
        assertEquals(List.of("normal_infection_plant", "acid_infection_plant", "lava_infection_plant", "ice_infection_plant",
                "infection_protector", "gas_mask", "flamethrower", "infection_grenade", "cure_potion", "infected_arrow",
                "infection_detector", "infection_scanner", "normal_purifier", "acid_purifier", "lava_purifier",
                "ice_purifier", "purifier", "normal_sample", "acid_sample", "lava_sample", "ice_sample",
                "infected_bonemeal", "infection_heart", "purified_essence", "infection_sample", "containment_vial"),
                ids.stream().map(id -> id.substring("selrodor:".length())).toList());
        for (ItemStack stack : tab.getDisplayItems()) {
            String key = stack.getItem().getDescriptionId();
            // A missing translation renders as its own key, so this proves each item has a name.
            assertNotEquals(key, Component.translatable(key).getString());
        }
    }
}
