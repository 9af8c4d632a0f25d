// Stand-in for Minecraft 1.21.1, used because the real game cannot be had here.
package net.minecraft.commands;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

// A command run by a player: its feedback goes to that player's chat.
public class CommandSourceStack {
    private final Player player;
    private final int permissionLevel;

    public CommandSourceStack(Player player, int permissionLevel) {
        this.player = player;
        this.permissionLevel = permissionLevel;
    }

    public boolean hasPermission(int level) {
        return permissionLevel >= level;
    }

    public Vec3 getPosition() {
        return player.position();
    }

    public ServerLevel getLevel() {
        return (ServerLevel) player.level();
    }

    public void sendSuccess(Supplier<Component> message, boolean broadcastToAdmins) {
        player.sendSystemMessage(message.get());
    }
}
