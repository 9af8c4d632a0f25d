/*
 * A four-stage infection plant that drives the infection. Each scheduled tick it spreads infected
 * ground blocks of its type over a wide box, damages nearby living entities, may advance a stage
 * and, from stage 1 up, may spawn an equipped zombie villager. The stage feeds a single
 * multiplier, 1 + 0.5 × stage, which scales spread attempts, spread chance, attack range and
 * damage, while tick delays shrink as the plant grows. Infected bonemeal forces growth by hand,
 * and breaking the plant drops samples counted by stage. Every tick path honours the pause flag
 * and speed divisor in InfectionCommands.
 */
package com.selrodor.block;

import com.selrodor.block.entity.InfectionPlantBlockEntity;
import com.selrodor.command.InfectionCommands;
import com.selrodor.registry.ModBlocks;
import com.selrodor.registry.ModItems;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.ZombieVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class InfectionPlantBlock extends Block implements EntityBlock {
    /**
     * Growth runs from 0 (new) to 3 (mature). Only stage 3 can drop an infection heart.
     */
    public static final IntegerProperty STAGE = IntegerProperty.create("stage", 0, 3);
    private final InfectionType infectionType;
    /**
     * The hitbox is a centred box 12/16 of a block wide and 12/16 tall.
     */
    private static final VoxelShape SHAPE = Block.box(2, 0, 2, 14, 12, 14);

    /**
     * Per-type tuning shared with InfectedBlock: spreadRadius is the horizontal reach of the
     * plant's spread box, damage is the base hurt amount, and spreadChance is the base probability
     * for each spread attempt.
     */
    public enum InfectionType {
        NORMAL(4, 1.0f, 0.25f),
        ACID(6, 2.0f, 0.3f),
        LAVA(5, 3.0f, 0.28f),
        ICE(5, 1.5f, 0.26f);

        public final int spreadRadius;
        public final float damage;
        public final float spreadChance;

        InfectionType(int spreadRadius, float damage, float spreadChance) {
            this.spreadRadius = spreadRadius;
            this.damage = damage;
            this.spreadChance = spreadChance;
        }
    }

    public InfectionPlantBlock(BlockBehaviour.Properties properties, InfectionType type) {
        super(properties);
        this.infectionType = type;
        this.registerDefaultState(this.stateDefinition.any().setValue(STAGE, 0));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(STAGE);
    }

    public InfectionType getInfectionType() {
        return infectionType;
    }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, 
                                   CollisionContext context) {
        return SHAPE;
    }

    @Override
    public void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
        if (!level.isClientSide) {
            int baseTick = 20 * InfectionCommands.SPEED_DIVISOR;
            // The first tick comes 20 × divisor ticks after placement, plus 0 to 19 ticks of
            // unscaled jitter.
            level.scheduleTick(pos, this, baseTick + level.random.nextInt(20));
        }
    }

    @Override
    public void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // Drops happen only on the server and only when the block is replaced by a different
        // block. A stage change keeps the same block, so growing never drops samples.
        if (!level.isClientSide && !state.is(newState.getBlock())) {
            int stage = state.getValue(STAGE);
            // Stage 0 drops one sample and stage 3 drops four.
            int dropCount = 1 + stage;

            ItemStack sampleStack = switch (infectionType) {
                case NORMAL -> new ItemStack(ModItems.NORMAL_SAMPLE.get(), dropCount);
                case ACID -> new ItemStack(ModItems.ACID_SAMPLE.get(), dropCount);
                case LAVA -> new ItemStack(ModItems.LAVA_SAMPLE.get(), dropCount);
                case ICE -> new ItemStack(ModItems.ICE_SAMPLE.get(), dropCount);
            };

            ItemEntity itemEntity = new ItemEntity(level, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sampleStack);
            level.addFreshEntity(itemEntity);

            // A mature plant also has a 15% chance to drop one infection heart.
            if (stage == 3 && level.random.nextFloat() < 0.15f) {
                ItemEntity heart = new ItemEntity(level, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5,
                    new ItemStack(ModItems.INFECTION_HEART.get()));
                level.addFreshEntity(heart);
            }
        }
        // The parent's removal handling runs on every path, including client-side and same-block
        // updates.
        super.onRemove(state, level, pos, newState, isMoving);
    }

    @Override
    public void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Same pause handling as InfectedBlock: the plant keeps its loop alive by rescheduling
        // every 100 × divisor ticks.
        if (InfectionCommands.INFECTION_PAUSED) {
            level.scheduleTick(pos, this, 100 * InfectionCommands.SPEED_DIVISOR);
            return;
        }

        int stage = state.getValue(STAGE);
        // The multiplier is 1.0, 1.5, 2.0 and 2.5 for stages 0 to 3.
        float stageMultiplier = 1.0f + stage * 0.5f;

        spreadInfection(level, pos, random, stageMultiplier);
        attackNearbyEntities(level, pos, stageMultiplier);

        // An 8% chance per tick to grow one stage. The spawn check looks at the stage before
        // growth, so growing from 0 to 1 spawns nothing. The spawn routine then reads the new
        // stage back from the world.
        if (stage < 3 && random.nextFloat() < 0.08f) {
            level.setBlock(pos, state.setValue(STAGE, stage + 1), 3);
            
            if (stage >= 1) {
                trySpawnInfectedVillager(level, pos, random);
            }
        }

        // The base delay is 30, 25, 20 and 15 for stages 0 to 3, and the floor of 15 is only
        // reached at stage 3. Jitter is added before scaling: at stage 2 with a divisor of 2, the
        // delay is (20 + 0..19) × 2, or 40 to 78 ticks.
        int baseTick = Math.max(15, 30 - stage * 5);
        int nextTick = (baseTick + random.nextInt(20)) * InfectionCommands.SPEED_DIVISOR;
        level.scheduleTick(pos, this, nextTick);
    }

    @Override
    public void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Random ticks only add spread with the stage multiplier; they do no growth, no attack and
        // no rescheduling.
        if (InfectionCommands.INFECTION_PAUSED) return;
        
        int stage = state.getValue(STAGE);
        spreadInfection(level, pos, random, 1.0f + stage * 0.5f);
    }
    
    private void trySpawnInfectedVillager(ServerLevel level, BlockPos pos, RandomSource random) {
        // The stage is re-read from the world, so callers that just raised it see the new value.
        // Stages 2 and 3 pass with 20%, stage 1 with 10%.
        int stage = level.getBlockState(pos).getValue(STAGE);
        float spawnChance = stage >= 2 ? 0.2f : 0.1f;
        
        if (random.nextFloat() > spawnChance) return;
        
        // Up to five tries at random columns within two blocks of the plant, one level above it.
        // The first spot that is air over a solid block gets the villager and ends the search.
        for (int attempt = 0; attempt < 5; attempt++) {
            int dx = random.nextInt(5) - 2;
            int dz = random.nextInt(5) - 2;
            BlockPos spawnPos = pos.offset(dx, 1, dz);
            
            if (level.getBlockState(spawnPos).isAir() && level.getBlockState(spawnPos.below()).isSolid()) {
                ZombieVillager villager = EntityType.ZOMBIE_VILLAGER.create(level);
                // If creation fails, the loop moves on to the next try.
                if (villager != null) {
                    villager.moveTo(spawnPos.getX() + 0.5, spawnPos.getY(), spawnPos.getZ() + 0.5, 
                        random.nextFloat() * 360, 0);
                    
                    ItemStack helmet = switch (infectionType) {
                        case NORMAL -> new ItemStack(Items.LEATHER_HELMET);
                        case ACID -> new ItemStack(Items.GOLDEN_HELMET);
                        case LAVA -> new ItemStack(Items.IRON_HELMET);
                        case ICE -> new ItemStack(Items.CHAINMAIL_HELMET);
                    };
                    villager.setItemSlot(EquipmentSlot.HEAD, helmet);
                    // A drop chance of zero means the helmet is never dropped on death.
                    villager.setDropChance(EquipmentSlot.HEAD, 0.0f);
                    
                    String name = switch (infectionType) {
                        case NORMAL -> "§a§lInfected Villager";
                        case ACID -> "§e§lAcid Infected";
                        case LAVA -> "§c§lBurning Infected";
                        case ICE -> "§b§lFrozen Infected";
                    };
                    villager.setCustomName(Component.literal(name));
                    villager.setCustomNameVisible(true);
                    
                    // A duration of Integer.MAX_VALUE ticks keeps the effects on for the
                    // villager's life, and amplifier 1 makes both level II.
                    villager.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, Integer.MAX_VALUE, 1));
                    villager.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, Integer.MAX_VALUE, 1));
                    
                    if (infectionType == InfectionType.LAVA) {
                        villager.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, Integer.MAX_VALUE, 0));
                    } else if (infectionType == InfectionType.ACID) {
                        villager.addEffect(new MobEffectInstance(MobEffects.POISON, Integer.MAX_VALUE, 0));
                    } else {
                        villager.addEffect(new MobEffectInstance(MobEffects.REGENERATION, Integer.MAX_VALUE, 0));
                    }
                    
                    level.addFreshEntity(villager);
                    level.playSound(null, spawnPos, SoundEvents.ZOMBIE_VILLAGER_AMBIENT, 
                        SoundSource.HOSTILE, 1.0f, 0.8f);
                    return;
                }
            }
        }
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, 
                                            Player player, InteractionHand hand, BlockHitResult hitResult) {
        // Only infected bonemeal is handled here; any other item falls through to the default
        // block interaction.
        if (stack.is(ModItems.INFECTED_BONEMEAL.get())) {
            int stage = state.getValue(STAGE);
            // On a mature plant the click is still consumed, but no item is used and nothing
            // changes.
            if (stage < 3) {
                if (!level.isClientSide) {
                    level.setBlock(pos, state.setValue(STAGE, stage + 1), 3);
                    if (!player.getAbilities().instabuild) {
                        // Creative players keep their bonemeal.
                        stack.shrink(1);
                    }
                    level.playSound(null, pos, SoundEvents.BONE_MEAL_USE, SoundSource.BLOCKS, 1.0f, 0.8f);
                    // Bonemeal spread always uses a multiplier of 2.0, whatever the current stage,
                    // which means four attempts at spreadChance × 2.
                    spreadInfection((ServerLevel) level, pos, level.random, 2.0f);
                    
                    // The stage before this use decides, so the villager check runs when raising
                    // from 1 to 2 or from 2 to 3, and it reads the new stage.
                    if (stage >= 1) {
                        trySpawnInfectedVillager((ServerLevel) level, pos, level.random);
                    }
                }
                return ItemInteractionResult.sidedSuccess(level.isClientSide);
            }
            return ItemInteractionResult.CONSUME;
        }
        return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }

    private void spreadInfection(ServerLevel level, BlockPos pos, RandomSource random, float multiplier) {
        float effectiveChance = infectionType.spreadChance * multiplier;
        // Attempts are truncated: 2, 3, 4 and 5 for stages 0 to 3. At stage 3, ACID's chance
        // becomes 0.3 × 2.5 = 0.75.
        int attempts = (int)(2 * multiplier);

        // Each attempt rolls effectiveChance on its own, so a failed roll skips only that attempt.
        for (int i = 0; i < attempts; i++) {
            if (random.nextFloat() > effectiveChance) continue;

            int radius = infectionType.spreadRadius;
            // For NORMAL, with radius 4, nextInt(9) − 4 gives −4 to 4. Together with the dy of −2
            // to 2, that makes a 9×5×9 box. The zero offset is not excluded, but the plant itself
            // fails canInfect.
            int dx = random.nextInt(radius * 2 + 1) - radius;
            int dy = random.nextInt(5) - 2;
            int dz = random.nextInt(radius * 2 + 1) - radius;

            BlockPos targetPos = pos.offset(dx, dy, dz);
            
            if (InfectionProtectorBlock.isProtected(level, targetPos)) continue;

            BlockState targetState = level.getBlockState(targetPos);
            if (canInfect(targetState)) {
                Block infectedBlock = getInfectedBlock();
                // Placing the infected block runs its onPlace, which starts that block's own
                // spread loop.
                level.setBlock(targetPos, infectedBlock.defaultBlockState(), 3);
                
                if (random.nextFloat() < 0.3f) {
                    level.sendParticles(ParticleTypes.SPORE_BLOSSOM_AIR,
                        targetPos.getX() + 0.5, targetPos.getY() + 0.5, targetPos.getZ() + 0.5,
                        2, 0.2, 0.2, 0.2, 0.01);
                }
            }
        }
    }

    private boolean canInfect(BlockState state) {
        if (state.isAir()) return false;
        if (state.getBlock() instanceof InfectionPlantBlock) return false;
        if (state.getBlock() instanceof InfectedBlock) return false;
        if (state.getBlock() instanceof InfectionProtectorBlock) return false;
        // Unbreakable blocks have a negative destroy speed
        if (state.getDestroySpeed(null, null) < 0) return false;
        return true;
    }

    private Block getInfectedBlock() {
        return switch (infectionType) {
            case NORMAL -> ModBlocks.NORMAL_INFECTED_BLOCK.get();
            case ACID -> ModBlocks.ACID_INFECTED_BLOCK.get();
            case LAVA -> ModBlocks.LAVA_INFECTED_BLOCK.get();
            case ICE -> ModBlocks.ICE_INFECTED_BLOCK.get();
        };
    }

    private void attackNearbyEntities(ServerLevel level, BlockPos pos, float multiplier) {
        // The range is 3.0 to 4.5 blocks for stages 0 to 3, added on every side of the plant's
        // one-block box.
        double range = 2.0 + multiplier;
        AABB area = new AABB(pos).inflate(range);

        List<LivingEntity> entities = level.getEntitiesOfClass(LivingEntity.class, area,
            e -> !(e instanceof ZombieVillager));

        for (LivingEntity entity : entities) {
            DamageSource damageSource = switch (infectionType) {
                case ACID -> level.damageSources().magic();
                // LAVA uses lava damage here but hot-floor damage on the ground block. ICE takes
                // the default cactus source here, not the freeze source it uses in InfectedBlock.
                case LAVA -> level.damageSources().lava();
                default -> level.damageSources().cactus();
            };
            // Every entity in range is hit each tick. For example, ACID at stage 3 does 2.0 × 2.5
            // = 5.0.
            entity.hurt(damageSource, infectionType.damage * multiplier);

            if (infectionType == InfectionType.LAVA) {
                // Burn time is truncated to 3, 4, 6 and 7 seconds for stages 0 to 3.
                entity.igniteForSeconds((int)(3 * multiplier));
            }
        }
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Each plant gets a block entity, but with getTicker returning null it never ticks; all of
        // the plant's behaviour runs from block ticks.
        return new InfectionPlantBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        return null;
    }
}
