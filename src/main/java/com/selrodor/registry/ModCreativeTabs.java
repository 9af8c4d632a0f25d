/*
 * Builds the mod's single creative tab, titled by the translation key itemGroup.selrodor and using
 * the normal infection plant item as its icon. It lists every item that ModItems registers.
 */
package com.selrodor.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModCreativeTabs {

    public static final DeferredRegister<CreativeModeTab> CREATIVE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "selrodor");

    /**
     * The icon and displayItems lambdas run later, when the tab is built or its contents are
     * filled, so the ModItems holders are bound by then.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> INFECTION_PLANTS_TAB =
            CREATIVE_TABS.register("infection_plants_tab", () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.selrodor"))
                    .icon(() -> new ItemStack(ModItems.NORMAL_INFECTION_PLANT_ITEM.get()))
                    .displayItems((parameters, output) -> {
                        // All 26 items of ModItems are accepted here, each once, and this order is
                        // the order shown in the tab. An item left out of this list does not
                        // appear in the tab, and vanilla's tab builder throws if the same stack is
                        // added twice.
                        output.accept(ModItems.NORMAL_INFECTION_PLANT_ITEM.get());
                        output.accept(ModItems.ACID_INFECTION_PLANT_ITEM.get());
                        output.accept(ModItems.LAVA_INFECTION_PLANT_ITEM.get());
                        output.accept(ModItems.ICE_INFECTION_PLANT_ITEM.get());
                        output.accept(ModItems.INFECTION_PROTECTOR_ITEM.get());
                        output.accept(ModItems.GAS_MASK.get());
                        output.accept(ModItems.FLAMETHROWER.get());
                        output.accept(ModItems.INFECTION_GRENADE.get());
                        output.accept(ModItems.CURE_POTION.get());
                        output.accept(ModItems.INFECTED_ARROW.get());
                        output.accept(ModItems.INFECTION_DETECTOR.get());
                        output.accept(ModItems.INFECTION_SCANNER.get());
                        // The four typed purifiers come before the untyped PURIFIER, in the same
                        // NORMAL, ACID, LAVA, ICE order used for the plants and samples.
                        output.accept(ModItems.NORMAL_PURIFIER.get());
                        output.accept(ModItems.ACID_PURIFIER.get());
                        output.accept(ModItems.LAVA_PURIFIER.get());
                        output.accept(ModItems.ICE_PURIFIER.get());
                        output.accept(ModItems.PURIFIER.get());
                        output.accept(ModItems.NORMAL_SAMPLE.get());
                        output.accept(ModItems.ACID_SAMPLE.get());
                        output.accept(ModItems.LAVA_SAMPLE.get());
                        output.accept(ModItems.ICE_SAMPLE.get());
                        output.accept(ModItems.INFECTED_BONEMEAL.get());
                        output.accept(ModItems.INFECTION_HEART.get());
                        output.accept(ModItems.PURIFIED_ESSENCE.get());
                        output.accept(ModItems.INFECTION_SAMPLE.get());
                        output.accept(ModItems.CONTAINMENT_VIAL.get());
                    })
                    .build());
}
