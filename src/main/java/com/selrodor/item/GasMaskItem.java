package com.selrodor.item;

import net.minecraft.core.Holder;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;

/**
 * A helmet; ArmorItem puts it on the wearer's head.
 */
public class GasMaskItem extends ArmorItem {

    public GasMaskItem(Holder<ArmorMaterial> material, ArmorItem.Type type, Properties properties) {
        super(material, type, properties);
    }
}
