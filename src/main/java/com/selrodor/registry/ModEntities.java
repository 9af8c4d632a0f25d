/*
 * Registers the infected arrow entity type, a MISC-category entity with a 0.5 by 0.5 hitbox
 * created through InfectedArrowEntity's constructor reference.
 */
package com.selrodor.registry;

import com.selrodor.entity.InfectedArrowEntity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModEntities {

    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(Registries.ENTITY_TYPE, "selrodor");

    /**
     * A tracking range of 4 chunks and an update every 20 ticks match vanilla's arrow settings.
     * The string passed to build is the entity's id.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<InfectedArrowEntity>> INFECTED_ARROW =
            ENTITIES.register("infected_arrow", () -> EntityType.Builder.<InfectedArrowEntity>of(
                            InfectedArrowEntity::new, MobCategory.MISC)
                    .sized(0.5F, 0.5F)
                    .clientTrackingRange(4)
                    .updateInterval(20)
                    .build("infected_arrow"));
}
