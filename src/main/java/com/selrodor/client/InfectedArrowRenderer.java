package com.selrodor.client;

import com.selrodor.SelroDorMod;
import com.selrodor.entity.InfectedArrowEntity;
import com.selrodor.registry.ModEntities;

import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

/**
 * Draws the infected arrow with the game's own arrow texture. The client crashes on an entity
 * type without a renderer, so this registers one; a dedicated server never loads it.
 */
@EventBusSubscriber(modid = SelroDorMod.MOD_ID, bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class InfectedArrowRenderer extends ArrowRenderer<InfectedArrowEntity> {
    private static final ResourceLocation TEXTURE =
            ResourceLocation.withDefaultNamespace("textures/entity/projectiles/arrow.png");

    public InfectedArrowRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation getTextureLocation(InfectedArrowEntity entity) {
        return TEXTURE;
    }

    @SubscribeEvent
    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(ModEntities.INFECTED_ARROW.get(), InfectedArrowRenderer::new);
    }
}
