// Stand-in for Minecraft 1.21.1, used because the real game cannot be had here.
package net.minecraft.world.item;

import net.minecraft.core.Holder;

public class ArmorMaterials {
    public static final Holder<ArmorMaterial> LEATHER = ArmorMaterial::new;
}
