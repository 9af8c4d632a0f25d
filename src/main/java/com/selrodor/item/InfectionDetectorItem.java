/*
 * A handheld detector. On the server it scans a cube around the player for the nearest infection
 * plant or infected block, then reports that block's type, straight-line distance and compass
 * direction in chat. It then rings a bell whose pitch rises the closer the find is. getDirection
 * turns the horizontal offset into a label. A 40-tick cooldown follows each server-side use,
 * whether anything was found or not.
 */
package com.selrodor.item;

import com.selrodor.block.InfectedBlock;
import com.selrodor.block.InfectionPlantBlock;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class InfectionDetectorItem extends Item {
    
    /**
     * Half-width of the search cube: 101 blocks per side, or 1,030,301 positions per use.
     */
    private static final int SEARCH_RADIUS = 50;
    
    public InfectionDetectorItem(Properties properties) {
        super(properties);
    }
    
    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        if (!level.isClientSide()) {
            BlockPos playerPos = player.blockPosition();
            BlockPos nearestInfection = null;
            // Squared distances are compared throughout, and the square root is taken once, for
            // display only.
            double nearestDistance = Double.MAX_VALUE;
            String infectionType = "";
            
            // Search for nearest infection
            for (int x = -SEARCH_RADIUS; x <= SEARCH_RADIUS; x++) {
                for (int y = -SEARCH_RADIUS; y <= SEARCH_RADIUS; y++) {
                    for (int z = -SEARCH_RADIUS; z <= SEARCH_RADIUS; z++) {
                        BlockPos checkPos = playerPos.offset(x, y, z);
                        Block block = level.getBlockState(checkPos).getBlock();
                        
                        if (block instanceof InfectionPlantBlock plant) {
                            double distance = checkPos.distSqr(playerPos);
                            // Strict less-than keeps the first position found among equal
                            // distances. Given the loop order, that is the one with the smallest
                            // x, then y, then z offset.
                            if (distance < nearestDistance) {
                                nearestDistance = distance;
                                nearestInfection = checkPos;
                                infectionType = plant.getInfectionType().name() + " Plant";
                            }
                        } else if (block instanceof InfectedBlock infected) {
                            double distance = checkPos.distSqr(playerPos);
                            if (distance < nearestDistance) {
                                nearestDistance = distance;
                                nearestInfection = checkPos;
                                infectionType = infected.getInfectionType().name() + " Block";
                            }
                        }
                    }
                }
            }
            
            if (nearestInfection != null) {
                double distance = Math.sqrt(nearestDistance);
                int dx = nearestInfection.getX() - playerPos.getX();
                int dy = nearestInfection.getY() - playerPos.getY();
                int dz = nearestInfection.getZ() - playerPos.getZ();
                
                String direction = getDirection(dx, dz);
                // Within two blocks vertically no height hint is added; for example, dy = 3 adds
                // (above).
                String verticalDir = dy > 2 ? " (above)" : dy < -2 ? " (below)" : "";
                
                player.sendSystemMessage(Component.literal(
                    "§c§lInfection Detected!"
                ).withStyle(ChatFormatting.RED));
                player.sendSystemMessage(Component.literal(
                    "§eType: §f" + infectionType
                ));
                player.sendSystemMessage(Component.literal(
                    "§eDistance: §f" + String.format("%.1f", distance) + " blocks"
                ));
                player.sendSystemMessage(Component.literal(
                    "§eDirection: §f" + direction + verticalDir
                ));
                
                // Add a "pointing" effect with sound based on distance
                // Higher pitch when closer
                float volume = 1.0f;
                // Pitch is 0.5 + (50 - d)/25, capped at 2.0: d = 0 gives 2.0 (capped from 2.5), d
                // = 25 gives 1.5, and d = 50 gives 0.5. Positions near the corners of the cube lie
                // farther than 50, which lowers the pitch further.
                float pitch = (float)Math.min(2.0, 0.5 + (SEARCH_RADIUS - distance) / 25.0);
                // A null player means the sound is sent to everyone nearby, including the user.
                level.playSound(null, player.blockPosition(), 
                    SoundEvents.NOTE_BLOCK_BELL.value(), 
                    SoundSource.PLAYERS, volume, pitch);
            } else {
                player.sendSystemMessage(Component.literal(
                    "§aNo infection detected within " + SEARCH_RADIUS + " blocks!"
                ).withStyle(ChatFormatting.GREEN));
            }
            
            player.getCooldowns().addCooldown(this, 40); // 2 second cooldown
        }
        
        // sidedSuccess yields SUCCESS on the client, which plays the hand swing, and CONSUME on
        // the server.
        return InteractionResultHolder.sidedSuccess(player.getItemInHand(hand), level.isClientSide());
    }
    
    private String getDirection(int dx, int dz) {
        // Both horizontal offsets under 3 count as very close, whatever the height difference.
        if (Math.abs(dx) < 3 && Math.abs(dz) < 3) {
            return "Very close!";
        }
        
        // Positive z is south and positive x is east, so, for example, dx = 5 and dz = -10 yield
        // North-East.
        String ns = dz > 0 ? "South" : dz < 0 ? "North" : "";
        String ew = dx > 0 ? "East" : dx < 0 ? "West" : "";
        
        if (ns.isEmpty()) return ew;
        if (ew.isEmpty()) return ns;
        return ns + "-" + ew;
    }
}
