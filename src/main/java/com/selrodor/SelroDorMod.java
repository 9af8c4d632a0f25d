/*
 * Boots the mod: the constructor attaches each deferred registry (blocks, items, creative tabs,
 * block entities, entities) to the mod event bus, and a nested subscriber adds the infection
 * commands to the server's command dispatcher whenever commands are registered.
 */
package com.selrodor;

import com.selrodor.command.InfectionCommands;
import com.selrodor.registry.ModBlockEntities;
import com.selrodor.registry.ModBlocks;
import com.selrodor.registry.ModCreativeTabs;
import com.selrodor.registry.ModEntities;
import com.selrodor.registry.ModItems;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(SelroDorMod.MOD_ID)
public class SelroDorMod {
    public static final String MOD_ID = "selrodor";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    public SelroDorMod(IEventBus modEventBus) {
        LOGGER.info("Infection Plants Mod Loading...");

        // Each register call only hooks the deferred register onto the bus; the entries themselves
        // are created later, when the bus fires its registration events.
        ModBlocks.BLOCKS.register(modEventBus);
        ModItems.ITEMS.register(modEventBus);
        ModCreativeTabs.CREATIVE_TABS.register(modEventBus);
        ModBlockEntities.BLOCK_ENTITIES.register(modEventBus);
        ModEntities.ENTITIES.register(modEventBus);

        LOGGER.info("Infection Plants Mod Loaded!");
    }

    /**
     * With no bus named, this class listens on the game event bus, which is where
     * RegisterCommandsEvent is posted.
     */
    @EventBusSubscriber(modid = MOD_ID)
    public static class CommonEvents {
        @SubscribeEvent
        public static void onRegisterCommands(RegisterCommandsEvent event) {
            InfectionCommands.register(event.getDispatcher());
            LOGGER.info("Infection commands registered!");
        }
    }
}
