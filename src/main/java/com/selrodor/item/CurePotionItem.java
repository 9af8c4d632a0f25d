package com.selrodor.item;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Cures the drinker of what the infection inflicts: poison, slowness and weakness.
 */
public class CurePotionItem extends Item {

    public CurePotionItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);

        if (!level.isClientSide()) {
            // The plain | evaluates all three, so one drink lifts every effect present.
            boolean cured = player.removeEffect(MobEffects.POISON)
                | player.removeEffect(MobEffects.MOVEMENT_SLOWDOWN)
                | player.removeEffect(MobEffects.WEAKNESS);

            // With nothing to cure the use passes and the potion is kept.
            if (!cured) {
                return InteractionResultHolder.pass(stack);
            }

            level.playSound(null, player.blockPosition(), SoundEvents.GENERIC_DRINK, SoundSource.PLAYERS, 1.0f, 1.0f);
            if (!player.getAbilities().instabuild) {
                stack.shrink(1);
            }
        }

        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }
}
