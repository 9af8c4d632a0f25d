// Stand-in for Minecraft 1.21.1, used because the real game cannot be had here.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
    }

    public void setDropChance(EquipmentSlot slot, float chance) {
    }
}
