/*
 * A cleansing tool. When used on a block on the server, it replaces every matching infection plant
 * and infected block in a 7x7x7 cube centred on the clicked block with air, optionally limited to
 * one infection type. If anything was removed, it plays a sound, spends durability in proportion
 * to the count and returns SUCCESS; otherwise it returns PASS. The tooltip states which types the
 * item targets.
 */
package com.selrodor.item;

import com.selrodor.block.InfectedBlock;
import com.selrodor.block.InfectionPlantBlock;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class PurifierItem extends Item {
    
    private static final int PURIFY_RADIUS = 3;
    /**
     * Null means every type is purified; otherwise only blocks whose infection type equals this
     * one are purified.
     */
    @Nullable
    private final InfectionPlantBlock.InfectionType targetType;
    
    public PurifierItem(Properties properties, @Nullable InfectionPlantBlock.InfectionType targetType) {
        super(properties);
        this.targetType = targetType;
    }
    
    public PurifierItem(Properties properties) {
        this(properties, null); // null = purifies all types
    }
    
    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        BlockPos clickedPos = context.getClickedPos();
        
        if (!level.isClientSide()) {
            // The cast holds because this branch runs only when the level is not client-side.
            ServerLevel serverLevel = (ServerLevel) level;
            int purified = 0;
            
            // Purify blocks in radius
            for (int x = -PURIFY_RADIUS; x <= PURIFY_RADIUS; x++) {
                for (int y = -PURIFY_RADIUS; y <= PURIFY_RADIUS; y++) {
                    for (int z = -PURIFY_RADIUS; z <= PURIFY_RADIUS; z++) {
                        BlockPos pos = clickedPos.offset(x, y, z);
                        BlockState state = level.getBlockState(pos);
                        boolean shouldPurify = false;
                        
                        // Plants and infected blocks are checked separately because each class
                        // exposes its own getInfectionType.
                        if (state.getBlock() instanceof InfectionPlantBlock plant) {
                            // Only purify matching types, or all if targetType is null
                            if (targetType == null || plant.getInfectionType() == targetType) {
                                shouldPurify = true;
                            }
                        } else if (state.getBlock() instanceof InfectedBlock infected) {
                            // Only purify matching types, or all if targetType is null
                            if (targetType == null || infected.getInfectionType() == targetType) {
                                shouldPurify = true;
                            }
                        }
                        
                        if (shouldPurify) {
                            // Flag 3 updates neighbours and clients, and the cell always becomes
                            // plain air.
                            level.setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
                            purified++;
                            
                            // Spawn particles for feedback
                            if (purified % 3 == 0) {
                                serverLevel.sendParticles(
                                    ParticleTypes.HAPPY_VILLAGER,
                                    pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5,
                                    2, 0.2, 0.2, 0.2, 0.01
                                );
                            }
                        }
                    }
                }
            }
            
            if (purified > 0) {
                level.playSound(null, clickedPos, SoundEvents.BEACON_DEACTIVATE, 
                    SoundSource.BLOCKS, 1.0f, 1.5f);
                
                // Damage the item
                if (context.getPlayer() != null) {
                    // The durability cost is half the count, rounded down, but at least 1: one
                    // block costs 1 and seven blocks cost 3. Uses without a player skip the damage
                    // entirely.
                    context.getItemInHand().hurtAndBreak(
                        Math.max(1, purified / 2), 
                        context.getPlayer(), 
                        context.getPlayer().getEquipmentSlotForItem(context.getItemInHand())
                    );
                }
                
                return InteractionResult.SUCCESS;
            }
        }
        
        // Reached on the client, and when nothing matched, so the click is passed on to other
        // handling.
        return InteractionResult.PASS;
    }
    
    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        if (targetType == null) {
            tooltip.add(Component.literal("§bPurifies ALL infection types").withStyle(ChatFormatting.AQUA));
        } else {
            // A switch expression over the enum must cover every constant, so a new infection type
            // needs a case here.
            String typeName = switch (targetType) {
                case NORMAL -> "§aNormal";
                case ACID -> "§eAcid";
                case LAVA -> "§cLava";
                case ICE -> "§bIce";
            };
            tooltip.add(Component.literal("Purifies " + typeName + " §7infections only"));
        }
        // The usage hint is always added, after the type line.
        tooltip.add(Component.literal("§7Right-click to cleanse area"));
    }
}
