// Stand-in for a Minecraft 1.20.1 server with one player in a flat world (not the game's code):
// loads the mod through the stand-in loader, then plays typed commands and prints what the player
// would see.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerWakeUpEvent;

public final class Server {
    static final String USAGE = "Usage: give <item id> [count] | select <hotbar slot> | setblock <x> <y> <z> <block id>"
            + " | place <x> <y> <z> | use <x> <y> <z> | tp <x> <y> <z> [north|south|east|west] | summon <entity id>"
            + " | entities | interact <n> | attack <n> | kill <n> | sleep | trades <profession> | pickup | inventory"
            + " | block <x> <y> <z> | reload | quit";
    public final ServerLevel level = new ServerLevel();
    public final ServerPlayer player = new ServerPlayer(level);

    /** A new world with the player at 0.5 64 0.5, facing north; the mod is loaded the first time. */
    public Server() throws Exception {
        Loader.load();
        player.setPos(0.5, Level.GROUND, 0.5);
        Loader.bakeRenderers(level);
    }

    public static void main(String[] args) throws Exception {
        Server server;
        try {
            server = new Server();
        } catch (Exception e) {
            Throwable cause = e;
            while (cause.getCause() != null) {
                cause = cause.getCause();
            }
            System.out.println("The mod failed to load: " + cause);
            System.exit(1);
            return;
        }
        server.level.seen.forEach(System.out::println);
        System.out.println("A flat world with one player at 0.5 64 0.5. Type commands, one a line; quit ends.");
        System.out.flush();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !line.trim().equals("quit"); line = in.readLine()) {
            if (!line.isBlank()) {
                server.run(line).forEach(System.out::println);
                System.out.flush();
            }
        }
    }

    /** Plays one command; returns what the player sees. */
    public List<String> run(String line) {
        level.seen.clear();
        try {
            play(line.trim().split("\\s+"));
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            level.report(USAGE);
        }
        List<String> seen = new ArrayList<>(level.seen);
        level.seen.clear();
        return seen;
    }

    private void play(String[] a) {
        Inventory inventory = player.m_150109_();
        switch (a[0] + "/" + (a.length - 1)) {
            case "give/1", "give/2" -> {
                Item item = BuiltInRegistries.f_257033_.m_6612_(new ResourceLocation(a[1])).orElseThrow(IllegalArgumentException::new);
                ItemStack stack = new ItemStack(item, a.length > 2 ? Integer.parseInt(a[2]) : 1);
                level.report("Gave " + stack);
                if (!inventory.m_36054_(stack)) {
                    player.m_19983_(stack);
                }
            }
            case "select/1" -> {
                int slot = Integer.parseInt(a[1]);
                if (slot < 0 || slot > 8) {
                    throw new IllegalArgumentException();
                }
                inventory.f_35977_ = slot;
                level.report("Holding " + (player.m_21205_().m_41619_() ? "nothing" : player.m_21205_()));
            }
            case "setblock/4" -> {
                Block block = BuiltInRegistries.BLOCK.m_6612_(new ResourceLocation(a[4])).orElseThrow(IllegalArgumentException::new);
                level.m_46597_(pos(a), block.m_49966_());
            }
            case "place/3" -> {
                if (!(player.m_21205_().m_41720_() instanceof BlockItem item)
                        || !item.place(new BlockPlaceContext(player, player.m_21205_(), pos(a)))) {
                    level.report("Nothing placed: hold a block item and click a free place.");
                }
            }
            case "use/3" -> {
                BlockState state = level.m_8055_(pos(a));
                state.m_60734_().m_6227_(state, level, pos(a), player, InteractionHand.MAIN_HAND, new BlockHitResult(pos(a)));
            }
            case "tp/3", "tp/4" -> {
                player.setPos(Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3]));
                if (a.length > 4) {
                    Direction facing = Direction.valueOf(a[4].toUpperCase());
                    if (facing.isVertical()) {
                        throw new IllegalArgumentException();
                    }
                    player.setDirection(facing);
                }
                level.report("Teleported to " + a[1] + " " + a[2] + " " + a[3] + ", facing " + player.getDirection());
            }
            case "summon/1" -> {
                Entity entity = BuiltInRegistries.ENTITY_TYPE.m_6612_(new ResourceLocation(a[1]))
                        .orElseThrow(IllegalArgumentException::new).create(level);
                if (entity == null) {
                    throw new IllegalArgumentException();
                }
                // The entity spawns one block toward +x of the player, while the game's summon
                // without a position spawns it at the player's own position.
                entity.setPos(player.m_20185_() + 1, player.m_20186_(), player.m_20189_());
                level.m_7967_(entity);
                level.report("Summoned new " + entity.getName().getString());
            }
            case "entities/0" -> {
                List<Entity> entities = level.getEntities();
                for (int i = 0; i < entities.size(); i++) {
                    Entity e = entities.get(i);
                    level.report(String.format("%d: %s at %.1f %.1f %.1f", i + 1,
                            e instanceof ItemEntity item ? "Item " + item : e.getName().getString(), e.m_20185_(), e.m_20186_(), e.m_20189_()));
                }
                if (entities.isEmpty()) {
                    level.report("No entities");
                }
            }
            case "interact/1" -> entity(a[1]).m_7111_(player, new Vec3(0, 1, 0), InteractionHand.MAIN_HAND);
            case "attack/1" -> entity(a[1]).m_6469_(new DamageSource(player), 1.0F);
            case "kill/1" -> {
                Entity entity = entity(a[1]);
                if (!entity.m_6469_(new DamageSource(player), Float.MAX_VALUE)) {
                    entity.m_146870_();
                    level.report("Removed " + entity.getName().getString());
                }
            }
            // Only the wake-up event is posted, with no bed, no night check and none of the sleep
            // events that come before it in the game, which requires a bed at night and fires
            // those events first.
            case "sleep/0" -> {
                level.report("You sleep through the night and wake up.");
                MinecraftForge.EVENT_BUS.post(new PlayerWakeUpEvent(player));
            }
            case "trades/1" -> {
                Map<Integer, List<VillagerTrades.ItemListing>> trades = Loader.TRADES.get(new VillagerProfession(a[1]));
                if (trades == null) {
                    throw new IllegalArgumentException();
                }
                for (int tier = 1; tier <= 5; tier++) {
                    for (VillagerTrades.ItemListing listing : trades.get(tier)) {
                        // the game asks with the trading villager, which no offer here reads
                        level.report("level " + tier + ": " + listing.getOffer(null, RandomSource.create()));
                    }
                }
                if (trades.values().stream().allMatch(List::isEmpty)) {
                    level.report("No trades added for " + a[1]);
                }
            }
            case "pickup/0" -> {
                for (Entity e : level.getEntities()) {
                    // Pickup happens only on this command and within 3 blocks on each axis; the
                    // game picks items up on its own each tick, within the player's box grown by 1
                    // block sideways and 0.5 up and down.
                    if (e instanceof ItemEntity item && Math.abs(e.m_20185_() - player.m_20185_()) <= 3
                            && Math.abs(e.m_20186_() - player.m_20186_()) <= 3 && Math.abs(e.m_20189_() - player.m_20189_()) <= 3) {
                        String picked = item.toString();
                        if (inventory.m_36054_(item.getItem())) {
                            item.m_146870_();
                        }
                        level.report("Picked up " + picked);
                    }
                }
            }
            case "inventory/0" -> {
                for (int slot = 0; slot < inventory.m_6643_(); slot++) {
                    ItemStack stack = inventory.m_8020_(slot);
                    if (!stack.m_41619_()) {
                        List<Component> lines = stack.getTooltipLines(level, TooltipFlag.NORMAL);
                        level.report((slot == inventory.f_35977_ ? "* " : "  ") + "slot " + slot + ": " + stack.m_41613_() + " "
                                + lines.get(0).getString() + (stack.hasFoil() ? " (glint)" : ""));
                        lines.subList(1, lines.size()).forEach(c -> level.report("      " + c.getString()));
                    }
                }
            }
            case "block/3" -> {
                BlockEntity blockEntity = level.m_7702_(pos(a));
                level.report(level.m_8055_(pos(a)) + (blockEntity == null ? "" : " " + blockEntity.saveWithoutMetadata()));
            }
            case "reload/0" -> {
                int count = reload();
                level.report("Saved and loaded " + count + " block entities");
            }
            default -> throw new IllegalArgumentException();
        }
    }

    /** Saves every block entity to NBT and loads a new one from it, as leaving and rejoining the world does. */
    public int reload() {
        List<BlockEntity> blockEntities = level.getBlockEntities();
        for (BlockEntity saved : blockEntities) {
            CompoundTag tag = saved.saveWithoutMetadata().copy();
            BlockEntity loaded = saved.getType().create(saved.getBlockPos(), saved.getBlockState());
            loaded.m_142466_(tag);
            level.setBlockEntity(loaded);
        }
        return blockEntities.size();
    }

    private static BlockPos pos(String[] a) {
        return new BlockPos(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3]));
    }

    private Entity entity(String n) {
        return level.getEntities().get(Integer.parseInt(n) - 1);
    }
}
