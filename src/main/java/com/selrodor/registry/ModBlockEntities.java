/*
 * Registers the one block entity type that the four infection plant blocks share. Each instance is
 * created through the InfectionPlantBlockEntity constructor reference.
 */
package com.selrodor.registry;

import com.selrodor.block.entity.InfectionPlantBlockEntity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlockEntities {

    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "selrodor");

    /**
     * The ModBlocks get() calls sit inside the supplier, so they resolve only when this register
     * runs, not when the class loads. A new plant block has to be added to this list to be a valid
     * block for the entity.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<InfectionPlantBlockEntity>> INFECTION_PLANT_BE =
            BLOCK_ENTITIES.register("infection_plant_be", () -> BlockEntityType.Builder.of(
                    InfectionPlantBlockEntity::new,
                    ModBlocks.NORMAL_INFECTION_PLANT.get(),
                    ModBlocks.ACID_INFECTION_PLANT.get(),
                    ModBlocks.LAVA_INFECTION_PLANT.get(),
                    ModBlocks.ICE_INFECTION_PLANT.get()
            ).build(null));
}
