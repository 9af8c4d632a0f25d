// Stand-in for Minecraft 1.21.1, used because the real game cannot be had here.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level {
    public ServerLevel(long seed) {
        super(seed);
    }

    public List<Entity> getAllEntities() {
        return entities;
    }

    public <T extends ParticleOptions> int sendParticles(T type, double x, double y, double z, int count,
                                                         double xDist, double yDist, double zDist, double speed) {
        return 0;
    }

    // One game tick: the scheduled ticks now due, random ticks, then the block under each living entity.
    public void tick() {
        gameTime++;
        List<ScheduledTick> due = new ArrayList<>();
        scheduledTicks.forEach((tick, time) -> {
            if (time <= gameTime) due.add(tick);
        });
        for (ScheduledTick tick : due) {
            scheduledTicks.remove(tick);
            BlockState state = getBlockState(tick.pos());
            if (state.is(tick.block())) tick.block().tick(state, this, tick.pos(), random);
        }
        // A chance of 3 in 4096 per tick, as the game's three random picks per 16³ section give.
        for (BlockPos pos : new ArrayList<>(blocks.keySet())) {
            BlockState state = getBlockState(pos);
            if (state.getBlock().isRandomlyTicking() && random.nextInt(4096) < 3) {
                state.getBlock().randomTick(state, this, pos, random);
            }
        }
        for (Entity entity : new ArrayList<>(entities)) {
            if (entity instanceof LivingEntity) {
                BlockPos below = BlockPos.containing(entity.getX(), entity.getY() - 0.2, entity.getZ());
                getBlockState(below).getBlock().stepOn(this, below, getBlockState(below), entity);
            }
        }
    }
}
