// Stand-in for Minecraft 1.21.1, used because the real game cannot be had here.
package net.minecraft.world.entity;

import java.util.function.BiFunction;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.ZombieVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<ZombieVillager> ZOMBIE_VILLAGER =
            Builder.of(ZombieVillager::new, MobCategory.MONSTER).sized(0.6F, 1.95F).build("zombie_villager");
    public static final EntityType<ItemEntity> ITEM =
            Builder.<ItemEntity>of(null, MobCategory.MISC).sized(0.25F, 0.25F).build("item");
    public static final EntityType<Player> PLAYER =
            Builder.<Player>of(null, MobCategory.MISC).sized(0.6F, 1.8F).build("player");

    private final BiFunction<EntityType<T>, Level, T> factory;
    private final float width;
    private final float height;

    private EntityType(BiFunction<EntityType<T>, Level, T> factory, float width, float height) {
        this.factory = factory;
        this.width = width;
        this.height = height;
    }

    public T create(Level level) {
        return factory.apply(this, level);
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public static class Builder<T extends Entity> {
        private final BiFunction<EntityType<T>, Level, T> factory;
        private float width;
        private float height;

        private Builder(BiFunction<EntityType<T>, Level, T> factory) {
            this.factory = factory;
        }

        /**
         * Drops the category, which the game keeps on the type; the builder's clientTrackingRange
         * and updateInterval likewise ignore their values, unlike the game, which stores them for
         * entity tracking.
         */
        public static <T extends Entity> Builder<T> of(BiFunction<EntityType<T>, Level, T> factory, MobCategory category) {
            return new Builder<>(factory);
        }

        public Builder<T> sized(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder<T> clientTrackingRange(int range) {
            return this;
        }

        public Builder<T> updateInterval(int interval) {
            return this;
        }

        public EntityType<T> build(String id) {
            return new EntityType<>(factory, width, height);
        }
    }
}
