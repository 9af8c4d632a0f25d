// Stand-in for the game's server, used because the real game cannot be had here: it loads the mod as NeoForge does and plays it from the console.
package host;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.selrodor.SelroDorMod;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.ZombieVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public class ConsoleHost {
    static final String USAGE = "usage: /<command> | tick <n> | setblock <x> <y> <z> <block> | block <x> <y> <z> | tp <x> <y> <z>"
            + " | summon <x> <y> <z> | use <item> [<x> <y> <z>] | shoot <x> <y> <z> | hover <item> | tab | entities";
    private static final InteractionHand HAND = InteractionHand.MAIN_HAND;

    public final ServerLevel level;
    public final Player player;
    public final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    // The stack that 'use' holds, kept across uses so wear and use-up show.
    private ItemStack held = ItemStack.EMPTY;

    private ConsoleHost(long seed) {
        level = new ServerLevel(seed);
        player = new Player(level);
        level.addFreshEntity(player);
    }

    // Loads the mod as the game does: its bus and registries, its server subscribers, its lang, a world and its commands.
    public static ConsoleHost load(long seed) throws IOException {
        IEventBus modBus = BusBuilder.builder().build();
        new SelroDorMod(modBus);
        // Only these five registries get a RegisterEvent, whereas NeoForge fires one for every
        // registry.
        for (Registry<?> registry : List.of(Registries.BLOCK, Registries.ITEM, Registries.BLOCK_ENTITY_TYPE,
                Registries.ENTITY_TYPE, Registries.CREATIVE_MODE_TAB)) {
            modBus.post(new RegisterEvent(registry));
        }
        // Only classes nested in SelroDorMod are scanned, and each goes to the game bus whatever
        // its bus setting; NeoForge scans every annotated class in the mod and puts mod-bus
        // subscribers on the mod's bus.
        for (Class<?> nested : SelroDorMod.class.getDeclaredClasses()) {
            EventBusSubscriber subscriber = nested.getAnnotation(EventBusSubscriber.class);
            // A dedicated server skips the subscribers meant for the client alone.
            if (subscriber != null && List.of(subscriber.value()).contains(Dist.DEDICATED_SERVER)) {
                NeoForge.EVENT_BUS.register(nested);
            }
        }
        // Only the en_us lang file is read, so translated text comes out in English.
        try (Reader lang = new InputStreamReader(
                ConsoleHost.class.getResourceAsStream("/assets/selrodor/lang/en_us.json"), StandardCharsets.UTF_8)) {
            Component.LANGUAGE.putAll(new Gson().fromJson(lang, new TypeToken<Map<String, String>>() { }));
        }
        ConsoleHost host = new ConsoleHost(seed);
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(host.dispatcher));
        return host;
    }

    public static void main(String[] args) throws IOException {
        ConsoleHost host = load(args.length > 0 ? Long.parseLong(args[0]) : 0L);
        System.out.println(USAGE);
        host.play(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)), System.out);
    }

    public void play(BufferedReader in, PrintStream out) throws IOException {
        for (String line; (line = in.readLine()) != null; ) {
            run(line.trim()).forEach(out::println);
        }
    }

    // Runs one line as the player and returns what it prints, chat included.
    public List<String> run(String line) {
        List<String> out = new ArrayList<>();
        String[] w = line.split(" +");
        try {
            switch (w[0]) {
                case "tick" -> {
                    for (int i = Integer.parseInt(w[1]); i > 0; i--) level.tick();
                }
                case "setblock" -> level.setBlock(pos(w, 1), block(w[4]).defaultBlockState(), 3);
                case "block" -> out.add(level.getBlockState(pos(w, 1)).toString());
                case "tp" -> player.moveTo(Double.parseDouble(w[1]), Double.parseDouble(w[2]), Double.parseDouble(w[3]));
                case "summon" -> {
                    ZombieVillager villager = EntityType.ZOMBIE_VILLAGER.create(level);
                    villager.moveTo(Double.parseDouble(w[1]), Double.parseDouble(w[2]), Double.parseDouble(w[3]));
                    level.addFreshEntity(villager);
                }
                case "use" -> use(item(w[1]), w.length > 4 ? pos(w, 2) : null, out);
                case "shoot" -> shoot(pos(w, 1), out);
                case "hover" -> {
                    List<Component> tooltip = new ArrayList<>();
                    item(w[1]).appendHoverText(new ItemStack(item(w[1])), null, tooltip, null);
                    tooltip.forEach(text -> out.add(text.getString()));
                }
                case "tab" -> {
                    CreativeModeTab tab = Registries.CREATIVE_MODE_TAB.get("selrodor:infection_plants_tab");
                    out.add(tab.getDisplayName().getString() + " (icon: " + name(tab.getIconItem().getItem()) + ")");
                    tab.getDisplayItems().forEach(stack -> out.add("  " + name(stack.getItem())));
                }
                case "entities" -> level.getAllEntities().forEach(entity -> out.add(describe(entity)));
                default -> {
                    if (!line.startsWith("/")) throw new IllegalArgumentException();
                    // Commands run at permission level 4 whatever the player is; in the game a
                    // player's command source carries that player's operator level.
                    dispatcher.execute(line.substring(1), new CommandSourceStack(player, 4));
                }
            }
        } catch (CommandSyntaxException e) {
            out.add(e.getMessage());
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            out.add(USAGE);
        }
        player.getMessages().forEach(message -> out.add(message.getString()));
        player.getMessages().clear();
        return out;
    }

    // A right-click in the game's order: the block's useItemOn, then the item's useOn, then its use.
    private void use(Item item, BlockPos pos, List<String> out) {
        if (!held.is(item)) held = new ItemStack(item, item.getMaxStackSize());
        player.setItemInHand(HAND, held);
        // A cooldown here blocks the whole click; in the game it blocks only the item's useOn and
        // use, so the block's useItemOn still runs.
        if (player.getCooldowns().isOnCooldown(item)) {
            out.add("on cooldown");
            return;
        }
        Object result = InteractionResult.PASS;
        if (pos != null) {
            player.lookAt(new Vec3(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5));
            BlockHitResult hit = new BlockHitResult(pos, Direction.UP);
            result = level.getBlockState(pos).useItemOn(held, level, player, HAND, hit);
            // When the block passes to its default interaction in the main hand, the game tries
            // the block's useWithoutItem before the item's useOn; here useOn follows directly.
            if (result == ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION) {
                result = item.useOn(new UseOnContext(player, HAND, hit));
            }
        }
        if (result == InteractionResult.PASS) {
            InteractionResultHolder<ItemStack> holder = item.use(level, player, HAND);
            result = holder.getResult();
            held = holder.getObject();
            player.setItemInHand(HAND, held);
        }
        out.add(result + ", held: " + describe(held));
    }

    // Flight is not simulated: the arrow lands on the living entity standing there, else on the block's top face.
    private void shoot(BlockPos pos, List<String> out) {
        ArrowItem arrowItem = (ArrowItem) item("selrodor:infected_arrow");
        AbstractArrow arrow = arrowItem.createArrow(level, new ItemStack(arrowItem), player, null);
        List<LivingEntity> targets = level.getEntitiesOfClass(LivingEntity.class, new AABB(pos), e -> e != player);
        if (targets.isEmpty()) {
            arrow.hit(pos, Direction.UP);
            out.add("hit " + level.getBlockState(pos) + ", above: " + level.getBlockState(pos.above()));
        } else {
            arrow.hit(targets.get(0));
            out.add("hit " + describe(targets.get(0)));
        }
    }

    private static BlockPos pos(String[] w, int from) {
        return new BlockPos(Integer.parseInt(w[from]), Integer.parseInt(w[from + 1]), Integer.parseInt(w[from + 2]));
    }

    private static String id(String name) {
        return name.contains(":") ? name : "minecraft:" + name;
    }

    private static Block block(String name) {
        Block block = Registries.BLOCK.get(id(name));
        if (block == null) throw new IllegalArgumentException();
        return block;
    }

    private static Item item(String name) {
        Item item = Registries.ITEM.get(id(name));
        if (item == null) throw new IllegalArgumentException();
        return item;
    }

    private static String name(Item item) {
        return Component.translatable(item.getDescriptionId()).getString();
    }

    private static String describe(ItemStack stack) {
        if (stack.isEmpty()) return "empty";
        String damage = stack.getDamageValue() > 0 ? " (damage " + stack.getDamageValue() + "/" + stack.getItem().getMaxDamage() + ")" : "";
        return stack.getCount() + " " + Registries.ITEM.getKey(stack.getItem()) + damage;
    }

    private static String describe(Entity entity) {
        StringBuilder text = new StringBuilder(entity.getClass().getSimpleName())
                .append(String.format(" at %.1f %.1f %.1f", entity.getX(), entity.getY(), entity.getZ()));
        if (entity.getCustomName() != null) text.append(" \"").append(entity.getCustomName().getString()).append('"');
        if (entity instanceof LivingEntity living) {
            text.append(" health ").append(living.getHealth());
            living.getActiveEffects().forEach(effect -> text.append(", ").append(effect.effect())
                    .append(' ').append(effect.amplifier() + 1).append(" for ").append(effect.duration()));
            text.append(", head ").append(describe(living.getItemBySlot(EquipmentSlot.HEAD)));
        }
        if (entity.getRemainingFireTicks() > 0) text.append(", fire ").append(entity.getRemainingFireTicks());
        if (entity instanceof ItemEntity item) text.append(", item ").append(describe(item.getItem()));
        return text.toString();
    }
}
