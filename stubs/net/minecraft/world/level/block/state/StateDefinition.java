// Stand-in for Minecraft 1.21.1, used because the real game cannot be had here.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class StateDefinition<O, S> {
    /**
     * Keeps only the base state; the game builds every combination of values.
     */
    private final S any;

    public StateDefinition(S any) {
        this.any = any;
    }

    public S any() {
        return any;
    }

    public static class Builder<O, S> {
        final List<IntegerProperty> properties = new ArrayList<>();

        public Builder<O, S> add(IntegerProperty... added) {
            properties.addAll(List.of(added));
            return this;
        }
    }
}
