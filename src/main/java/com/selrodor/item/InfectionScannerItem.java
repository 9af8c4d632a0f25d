/*
 * Scans a 33×33×33 cube centred on the player's block on the server and tallies infection plants
 * and infected blocks per infection type into two arrays. It then sends one chat line for each
 * type whose total is above zero, or a single green line when there is none. It always sets a
 * 40-tick cooldown. The client side only returns the sided result, and the held stack is never
 * shrunk.
 */
package com.selrodor.item;

import com.selrodor.block.InfectedBlock;
import com.selrodor.block.InfectionPlantBlock;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

/**
 * Counts the infection plants and infected blocks of each type around the player. It complements
 * the detector, which finds only the nearest one.
 */
public class InfectionScannerItem extends Item {

    /**
     * A cube of 33³, about 36,000 lookups per use.
     */
    private static final int SCAN_RADIUS = 16;

    public InfectionScannerItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        if (!level.isClientSide()) {
            BlockPos playerPos = player.blockPosition();
            // The length of values() sizes both count arrays. Each block's getInfectionType()
            // ordinal indexes them, so plants and infected blocks must report types from this same
            // enum.
            InfectionPlantBlock.InfectionType[] types = InfectionPlantBlock.InfectionType.values();
            // Counts are indexed by the type's ordinal.
            int[] plants = new int[types.length];
            int[] blocks = new int[types.length];

            // Bounds are inclusive, -16 to 16, so 33 cells per axis. A block at offset 16 is
            // counted and one at 17 is not.
            for (int x = -SCAN_RADIUS; x <= SCAN_RADIUS; x++) {
                for (int y = -SCAN_RADIUS; y <= SCAN_RADIUS; y++) {
                    for (int z = -SCAN_RADIUS; z <= SCAN_RADIUS; z++) {
                        Block block = level.getBlockState(playerPos.offset(x, y, z)).getBlock();
                        // The else-if means a block counts at most once, and as a plant first.
                        if (block instanceof InfectionPlantBlock plant) {
                            plants[plant.getInfectionType().ordinal()]++;
                        } else if (block instanceof InfectedBlock infected) {
                            blocks[infected.getInfectionType().ordinal()]++;
                        }
                    }
                }
            }

            // Types are reported in enum order, and a type with zero plants and zero blocks gets
            // no line at all.
            boolean found = false;
            for (InfectionPlantBlock.InfectionType type : types) {
                int i = type.ordinal();
                // For example, two acid plants and no acid blocks give 2 + 0 > 0, so the line
                // "ACID: 2 plants, 0 blocks" is sent.
                if (plants[i] + blocks[i] > 0) {
                    found = true;
                    player.sendSystemMessage(Component.literal(
                        "§e" + type.name() + ": §f" + plants[i] + " plants, " + blocks[i] + " blocks"
                    ));
                }
            }
            if (!found) {
                player.sendSystemMessage(Component.literal(
                    "§aNo infection found within " + SCAN_RADIUS + " blocks!"
                ).withStyle(ChatFormatting.GREEN));
            }

            // 40 ticks, as the detector's.
            player.getCooldowns().addCooldown(this, 40);
        }

        // The stack is returned untouched. sidedSuccess yields SUCCESS on the client and CONSUME
        // on the server.
        return InteractionResultHolder.sidedSuccess(player.getItemInHand(hand), level.isClientSide());
    }
}
