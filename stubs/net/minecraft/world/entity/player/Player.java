// Stand-in for Minecraft 1.21.1, used because the real game cannot be had here.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Player extends LivingEntity {
    /**
     * Fixed at the standing value, while the game's eye height changes with pose, such as
     * crouching.
     */
    private static final double EYE_HEIGHT = 1.62;
    private final Abilities abilities = new Abilities();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    // Chat lines sent to this player, for the host to print.
    private final List<Component> messages = new ArrayList<>();

    public Player(Level level) {
        super(EntityType.PLAYER, level);
    }

    public Abilities getAbilities() {
        return abilities;
    }

    public ItemCooldowns getCooldowns() {
        return cooldowns;
    }

    public void sendSystemMessage(Component message) {
        messages.add(message);
    }

    public List<Component> getMessages() {
        return messages;
    }

    public Vec3 getEyePosition() {
        return new Vec3(getX(), getY() + EYE_HEIGHT, getZ());
    }

    // The unit vector the player looks along, from its rotations as the game computes it.
    public Vec3 getLookAngle() {
        double pitch = Math.toRadians(xRot);
        double yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public void lookAt(Vec3 target) {
        Vec3 eyes = getEyePosition();
        double dx = target.x - eyes.x, dy = target.y - eyes.y, dz = target.z - eyes.z;
        float pitch = (float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)));
        // Not wrapped to -180..180 as the game does: dx = -1, dz = -1 gives -135 - 90 = -225 here,
        // where the game stores 135.
        float yaw = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F;
        moveTo(getX(), getY(), getZ(), yaw, pitch);
    }

    public static class Abilities {
        public boolean instabuild;
    }

    public class ItemCooldowns {
        private final Map<Item, Long> ends = new HashMap<>();

        public void addCooldown(Item item, int ticks) {
            ends.put(item, level().getGameTime() + ticks);
        }

        public boolean isOnCooldown(Item item) {
            return ends.getOrDefault(item, 0L) > level().getGameTime();
        }
    }
}
