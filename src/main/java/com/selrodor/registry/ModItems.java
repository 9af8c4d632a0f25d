/*
 * Registers every mod item: block items for the four plants and the protector, typed samples and
 * purifiers, tools, armor, an arrow and plain crafting materials. Block items reuse the block ids
 * from ModBlocks and wrap their DeferredBlock holders. Every item is built in a supplier, so its
 * constructor runs only when this register fires. Items without stacksTo keep the default stack
 * size of 64, and those without a rarity stay COMMON. ModCreativeTabs lists each of these items,
 * so a new item needs an entry there to show up in the tab.
 */
package com.selrodor.registry;

import com.selrodor.block.InfectionPlantBlock;
import com.selrodor.item.CurePotionItem;
import com.selrodor.item.FlamethrowerItem;
import com.selrodor.item.GasMaskItem;
import com.selrodor.item.InfectedArrowItem;
import com.selrodor.item.InfectionDetectorItem;
import com.selrodor.item.InfectionGrenadeItem;
import com.selrodor.item.InfectionScannerItem;
import com.selrodor.item.PurifierItem;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {

    /**
     * createItems gives the Items variant, whose registerSimpleBlockItem builds a plain BlockItem
     * from a block holder.
     */
    public static final DeferredRegister.Items ITEMS =
            DeferredRegister.createItems("selrodor");

    // ── 植物物品 ──────────────────────────────────────────────
    public static final DeferredItem<BlockItem> NORMAL_INFECTION_PLANT_ITEM =
            ITEMS.registerSimpleBlockItem("normal_infection_plant", ModBlocks.NORMAL_INFECTION_PLANT);

    public static final DeferredItem<BlockItem> ACID_INFECTION_PLANT_ITEM =
            ITEMS.registerSimpleBlockItem("acid_infection_plant", ModBlocks.ACID_INFECTION_PLANT);

    public static final DeferredItem<BlockItem> LAVA_INFECTION_PLANT_ITEM =
            ITEMS.registerSimpleBlockItem("lava_infection_plant", ModBlocks.LAVA_INFECTION_PLANT);

    /**
     * Only the four plants and the protector get block items; the infected blocks in ModBlocks
     * have no item registered here.
     */
    public static final DeferredItem<BlockItem> INFECTION_PROTECTOR_ITEM =
            ITEMS.registerSimpleBlockItem("infection_protector", ModBlocks.INFECTION_PROTECTOR);

    // ── 样本物品 ──────────────────────────────────────────────
    public static final DeferredItem<Item> NORMAL_SAMPLE =
            ITEMS.register("normal_sample", () -> new Item(new Item.Properties()
                    .rarity(Rarity.COMMON)));

    /**
     * Acid and lava samples are UNCOMMON while the normal sample is COMMON; the ice sample further
     * down matches acid and lava.
     */
    public static final DeferredItem<Item> ACID_SAMPLE =
            ITEMS.register("acid_sample", () -> new Item(new Item.Properties()
                    .rarity(Rarity.UNCOMMON)));

    public static final DeferredItem<Item> LAVA_SAMPLE =
            ITEMS.register("lava_sample", () -> new Item(new Item.Properties()
                    .rarity(Rarity.UNCOMMON)));

    // ── 净化器 ──────────────────────────────────────────────
    public static final DeferredItem<Item> NORMAL_PURIFIER =
            ITEMS.register("normal_purifier", () -> new PurifierItem(new Item.Properties()
                    .stacksTo(1)
                    .durability(100)
                    .rarity(Rarity.UNCOMMON), InfectionPlantBlock.InfectionType.NORMAL));

    /**
     * Typed purifiers hold 100 durability in a single stack, and the InfectionType argument ties
     * each one to one kind.
     */
    public static final DeferredItem<Item> ACID_PURIFIER =
            ITEMS.register("acid_purifier", () -> new PurifierItem(new Item.Properties()
                    .stacksTo(1)
                    .durability(100)
                    .rarity(Rarity.UNCOMMON), InfectionPlantBlock.InfectionType.ACID));

    public static final DeferredItem<Item> LAVA_PURIFIER =
            ITEMS.register("lava_purifier", () -> new PurifierItem(new Item.Properties()
                    .stacksTo(1)
                    .durability(100)
                    .rarity(Rarity.UNCOMMON), InfectionPlantBlock.InfectionType.LAVA));

    /**
     * The generic purifier passes null instead of an InfectionType. It gets 200 durability, double
     * that of each typed purifier, and RARE rarity.
     */
    public static final DeferredItem<Item> PURIFIER =
            ITEMS.register("purifier", () -> new PurifierItem(new Item.Properties()
                    .stacksTo(1)
                    .durability(200)
                    .rarity(Rarity.RARE), null));

    // ── 实用道具 ──────────────────────────────────────────────
    public static final DeferredItem<Item> FLAMETHROWER =
            ITEMS.register("flamethrower", () -> new FlamethrowerItem(new Item.Properties()
                    .stacksTo(1)
                    .durability(500)
                    .rarity(Rarity.RARE)));

    /**
     * Grenades and cure potions stack to 16 and carry no durability.
     */
    public static final DeferredItem<Item> INFECTION_GRENADE =
            ITEMS.register("infection_grenade", () -> new InfectionGrenadeItem(new Item.Properties()
                    .stacksTo(16)
                    .rarity(Rarity.UNCOMMON)));

    public static final DeferredItem<Item> CURE_POTION =
            ITEMS.register("cure_potion", () -> new CurePotionItem(new Item.Properties()
                    .stacksTo(16)
                    .rarity(Rarity.RARE)));

    /**
     * The scanner and the detector are both single-stack items without durability.
     */
    public static final DeferredItem<Item> INFECTION_SCANNER =
            ITEMS.register("infection_scanner", () -> new InfectionScannerItem(new Item.Properties()
                    .stacksTo(1)
                    .rarity(Rarity.UNCOMMON)));

    // ── 寒冰感染植物 ──────────────────────────────────────────────
    public static final DeferredItem<BlockItem> ICE_INFECTION_PLANT_ITEM =
            ITEMS.registerSimpleBlockItem("ice_infection_plant", ModBlocks.ICE_INFECTION_PLANT);

    // ── 寒冰样本 & 净化器 ──────────────────────────────────────────────
    public static final DeferredItem<Item> ICE_SAMPLE =
            ITEMS.register("ice_sample", () -> new Item(new Item.Properties()
                    .rarity(Rarity.UNCOMMON)));

    /**
     * Registered apart from the other purifiers but built the same way: 100 durability, UNCOMMON,
     * ICE type.
     */
    public static final DeferredItem<Item> ICE_PURIFIER =
            ITEMS.register("ice_purifier", () -> new PurifierItem(new Item.Properties()
                    .stacksTo(1)
                    .durability(100)
                    .rarity(Rarity.UNCOMMON), InfectionPlantBlock.InfectionType.ICE));

    // ── 护具 ──────────────────────────────────────────────
    public static final DeferredItem<Item> GAS_MASK =
            ITEMS.register("gas_mask", () -> new GasMaskItem(ArmorMaterials.LEATHER, ArmorItem.Type.HELMET, new Item.Properties()
                    .stacksTo(1)
                    .durability(300)
                    .rarity(Rarity.UNCOMMON)));

    // ── 探测器与箭 ──────────────────────────────────────────────
    public static final DeferredItem<Item> INFECTION_DETECTOR =
            ITEMS.register("infection_detector", () -> new InfectionDetectorItem(new Item.Properties()
                    .stacksTo(1)
                    .rarity(Rarity.UNCOMMON)));

    /**
     * Stacks to the default 64 and is COMMON, like the normal sample.
     */
    public static final DeferredItem<Item> INFECTED_ARROW =
            ITEMS.register("infected_arrow", () -> new InfectedArrowItem(new Item.Properties()
                    .rarity(Rarity.COMMON)));

    // ── 材料 ──────────────────────────────────────────────
    public static final DeferredItem<Item> PURIFIED_ESSENCE =
            ITEMS.register("purified_essence", () -> new Item(new Item.Properties()
                    .rarity(Rarity.UNCOMMON)));

    /**
     * A plain Item separate from the four typed samples, COMMON and stacking to 64.
     */
    public static final DeferredItem<Item> INFECTION_SAMPLE =
            ITEMS.register("infection_sample", () -> new Item(new Item.Properties()
                    .rarity(Rarity.COMMON)));

    /**
     * The vial sets only a stack limit of 16, so its rarity stays COMMON.
     */
    public static final DeferredItem<Item> CONTAINMENT_VIAL =
            ITEMS.register("containment_vial", () -> new Item(new Item.Properties()
                    .stacksTo(16)));

    /**
     * stacksTo(64) equals the default stack size, so it changes nothing.
     */
    public static final DeferredItem<Item> INFECTED_BONEMEAL =
            ITEMS.register("infected_bonemeal", () -> new Item(new Item.Properties()
                    .stacksTo(64)
                    .rarity(Rarity.UNCOMMON)));

    /**
     * The heart is the only RARE item among the materials and stacks to 16.
     */
    public static final DeferredItem<Item> INFECTION_HEART =
            ITEMS.register("infection_heart", () -> new Item(new Item.Properties()
                    .stacksTo(16)
                    .rarity(Rarity.RARE)));
}
