// Stand-in for Minecraft 1.21.1, used because the real game cannot be had here.
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;

public class BlockState {
    private final Block block;
    private final Map<IntegerProperty, Integer> values;

    private BlockState(Block block, Map<IntegerProperty, Integer> values) {
        this.block = block;
        this.values = values;
    }

    // The first state: each property at its lowest value.
    public BlockState(Block block, StateDefinition.Builder<Block, BlockState> builder) {
        this(block, new LinkedHashMap<>());
        builder.properties.forEach(property -> values.put(property, property.min()));
    }

    public Block getBlock() {
        return block;
    }

    public boolean is(Block other) {
        return block == other;
    }

    public boolean isAir() {
        return block == Blocks.AIR;
    }

    public boolean isSolid() {
        return block.properties.hasCollision;
    }

    public float getDestroySpeed(BlockGetter level, BlockPos pos) {
        return block.properties.destroySpeed;
    }

    /**
     * Gives null for a property the state lacks; the game throws.
     */
    public Integer getValue(IntegerProperty property) {
        return values.get(property);
    }

    /**
     * There is no range or ownership check, and each call makes a new object, so equal states are
     * distinct here, unlike the game's cached states that compare with ==.
     */
    public BlockState setValue(IntegerProperty property, int value) {
        Map<IntegerProperty, Integer> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        return new BlockState(block, changed);
    }

    public ItemInteractionResult useItemOn(ItemStack stack, Level level, Player player, InteractionHand hand, BlockHitResult hit) {
        return block.useItemOn(stack, this, level, hit.getBlockPos(), player, hand, hit);
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(Registries.BLOCK.getKey(block));
        values.forEach((property, value) -> text.append(' ').append(property.name()).append('=').append(value));
        return text.toString();
    }
}
