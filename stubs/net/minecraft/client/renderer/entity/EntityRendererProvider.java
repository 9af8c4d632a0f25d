// Stand-in for Minecraft 1.21.1, used because the real game cannot be had here.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

public interface EntityRendererProvider<T extends Entity> {
    Object create(Context context);

    class Context {
    }
}
