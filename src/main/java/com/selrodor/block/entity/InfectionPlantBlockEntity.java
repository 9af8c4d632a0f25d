/*
 * Holds client-side animation state for an infection plant: clientTick advances a looping pulse
 * phase and a one-time growth ramp, and a renderer reads both through the getters, with
 * getPulseScale turning the phase into a size factor.
 */
package com.selrodor.block.entity;

import com.selrodor.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class InfectionPlantBlockEntity extends BlockEntity {
    
    private float animationProgress = 0.0f;
    private float pulseProgress = 0.0f;
    private boolean growing = true;
    
    public InfectionPlantBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.INFECTION_PLANT_BE.get(), pos, state);
    }
    
    public void clientTick() {
        // Animation logic for client-side rendering
        pulseProgress += 0.1f;
        if (pulseProgress > Math.PI * 2) {
            pulseProgress = 0.0f;
        }
        
        if (growing) {
            // Growth rises by 0.02 per tick, so it reaches 1.0 after 50 ticks and then stays
            // there, since nothing shown sets growing back to true.
            animationProgress += 0.02f;
            if (animationProgress >= 1.0f) {
                animationProgress = 1.0f;
                growing = false;
            }
        }
    }
    
    public float getAnimationProgress() {
        return animationProgress;
    }
    
    public float getPulseProgress() {
        return pulseProgress;
    }
    
    public float getPulseScale() {
        // The sine of the phase swings the scale between 0.9 and 1.1.
        return 1.0f + (float) Math.sin(pulseProgress) * 0.1f;
    }
}
