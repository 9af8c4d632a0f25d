// Stand-in for Minecraft 1.21.1, used because the real game cannot be had here.
package net.minecraft.sounds;

import net.minecraft.core.Holder;

public class SoundEvents {
    /**
     * Unlike the game's, these events carry no id and go into no registry.
     */
    public static final SoundEvent ZOMBIE_VILLAGER_AMBIENT = new SoundEvent();
    public static final SoundEvent BONE_MEAL_USE = new SoundEvent();
    public static final SoundEvent BEACON_DEACTIVATE = new SoundEvent();
    public static final SoundEvent FIRECHARGE_USE = new SoundEvent();
    public static final SoundEvent GENERIC_DRINK = new SoundEvent();
    public static final Holder<SoundEvent> NOTE_BLOCK_BELL = SoundEvent::new;
    public static final Holder<SoundEvent> GENERIC_EXPLODE = SoundEvent::new;
}
