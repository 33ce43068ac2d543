/*
 * Holds a fixed catalogue of item-exchange templates, built once by the static initializer, and
 * turns a randomly drawn one into a located task for a player. getRandomTask picks a template
 * uniformly from the shared list. It then picks a spot within 1000 blocks of the player on each
 * horizontal axis at height 70, places a delivery point block there in the player's level, and
 * returns a new Task with the template's resources, urgency and rewards plus that spot's
 * coordinates. The list and the random generator are static and shared by every caller. This class
 * only reads the templates and never changes them after loading.
 */
package com.evrenor.registry;

import com.evrenor.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

/**
 * Static-only holder: callers use getRandomTask and never need an instance. Java runs the static
 * block before the first call, so the list is always full by the time a draw happens.
 */
public class TaskRegistry {
    /**
     * Filled only by the static block below, in source order, and never added to or removed from
     * afterwards. A draw indexes into it directly, so it must stay non-empty, because nextInt(0)
     * throws IllegalArgumentException. Entries with identical requirements are separate entries
     * and each is drawn on its own, so the 64-gunpowder and 16-ink-sac requirements each come up
     * with two chances in the list size.
     */
    private static final List<Task> TASKS = new ArrayList<>();
    /**
     * Created without a seed, so the sequence of picks and positions differs from one server run
     * to the next. A single instance serves every call to getRandomTask.
     */
    private static final Random RANDOM = new Random();

    static {
        // Each entry follows the same constructor layout: the required stacks, three int zeros, a
        // boolean, then the reward stacks. The zeros sit where getRandomTask passes the delivery
        // x, y and z, and getRandomTask always replaces them. The boolean sits where getRandomTask
        // forwards isUrgent(). List.of builds unmodifiable lists that reject null elements, so a
        // null stack here would fail during class loading.
        TASKS.add(new Task(List.of(new ItemStack(Items.DIAMOND, 4), new ItemStack(Items.LAPIS_LAZULI, 32)), 0, 0, 0, true, List.of(new ItemStack(Items.ENCHANTED_BOOK, 1), new ItemStack(Items.EXPERIENCE_BOTTLE, 10))));
        // A single-stack requirement list is allowed: two gold blocks are traded for two netherite
        // scrap.
        TASKS.add(new Task(List.of(new ItemStack(Items.GOLD_BLOCK, 2)), 0, 0, 0, true, List.of(new ItemStack(Items.NETHERITE_SCRAP, 2))));
        TASKS.add(new Task(List.of(new ItemStack(Items.ENDER_PEARL, 4), new ItemStack(Items.GHAST_TEAR, 2)), 0, 0, 0, true, List.of(new ItemStack(Items.ELYTRA, 1))));
        TASKS.add(new Task(List.of(new ItemStack(Items.OAK_LOG, 64), new ItemStack(Items.BIRCH_LOG, 64)), 0, 0, 0, false, List.of(new ItemStack(Items.IRON_AXE, 1), new ItemStack(Items.BONE_MEAL, 16))));
        TASKS.add(new Task(List.of(new ItemStack(Items.RAW_IRON, 32), new ItemStack(Items.RAW_COPPER, 32)), 0, 0, 0, false, List.of(new ItemStack(Items.BLAST_FURNACE, 1), new ItemStack(Items.EXPERIENCE_BOTTLE, 5))));
        TASKS.add(new Task(List.of(new ItemStack(Items.ROTTEN_FLESH, 32), new ItemStack(Items.BONE, 16)), 0, 0, 0, false, List.of(new ItemStack(Items.EXPERIENCE_BOTTLE, 20))));
        TASKS.add(new Task(List.of(new ItemStack(Items.QUARTZ, 64), new ItemStack(Items.REDSTONE, 32)), 0, 0, 0, false, List.of(new ItemStack(Items.BREWING_STAND, 1), new ItemStack(Items.POTION, 3))));
        TASKS.add(new Task(List.of(new ItemStack(Items.NAUTILUS_SHELL, 1), new ItemStack(Items.HEART_OF_THE_SEA, 1)), 0, 0, 0, true, List.of(new ItemStack(Items.CONDUIT, 1))));
        TASKS.add(new Task(List.of(new ItemStack(Items.WHEAT, 64), new ItemStack(Items.CARROT, 32)), 0, 0, 0, false, List.of(new ItemStack(Items.BEETROOT_SEEDS, 4), new ItemStack(Items.POTATO, 8))));
        TASKS.add(new Task(List.of(new ItemStack(Items.SPIDER_EYE, 6), new ItemStack(Items.STRING, 16)), 0, 0, 0, true, List.of(new ItemStack(Items.BOW, 1), new ItemStack(Items.ARROW, 32))));
        TASKS.add(new Task(List.of(new ItemStack(Items.CLAY_BALL, 32)), 0, 0, 0, false, List.of(new ItemStack(Items.BRICK, 16))));
        TASKS.add(new Task(List.of(new ItemStack(Items.SWEET_BERRIES, 24), new ItemStack(Items.MELON, 10)), 0, 0, 0, false, List.of(new ItemStack(Items.GOLDEN_CARROT, 3), new ItemStack(Items.APPLE, 5))));
        TASKS.add(new Task(List.of(new ItemStack(Items.NETHER_WART, 32), new ItemStack(Items.BLAZE_ROD, 2)), 0, 0, 0, true, List.of(new ItemStack(Items.POTION, 2), new ItemStack(Items.GOLD_INGOT, 4))));
        TASKS.add(new Task(List.of(new ItemStack(Items.IRON_BLOCK, 4), new ItemStack(Items.REDSTONE, 64)), 0, 0, 0, true, List.of(new ItemStack(Items.REDSTONE_BLOCK, 5), new ItemStack(Items.REPEATER, 2))));
        TASKS.add(new Task(List.of(new ItemStack(Items.ANCIENT_DEBRIS, 2), new ItemStack(Items.GOLD_BLOCK, 1)), 0, 0, 0, true, List.of(new ItemStack(Items.NETHERITE_INGOT, 1), new ItemStack(Items.EXPERIENCE_BOTTLE, 10))));
        TASKS.add(new Task(List.of(new ItemStack(Items.TURTLE_EGG, 2)), 0, 0, 0, true, List.of(new ItemStack(Items.TURTLE_SCUTE, 1))));
        TASKS.add(new Task(List.of(new ItemStack(Items.AMETHYST_SHARD, 32)), 0, 0, 0, false, List.of(new ItemStack(Items.EXPERIENCE_BOTTLE, 6))));
        TASKS.add(new Task(List.of(new ItemStack(Items.SCULK_SENSOR, 1)), 0, 0, 0, true, List.of(new ItemStack(Items.DIAMOND, 2))));
        TASKS.add(new Task(List.of(new ItemStack(Items.SOUL_LANTERN, 5)), 0, 0, 0, false, List.of(new ItemStack(Items.LODESTONE, 1))));
        TASKS.add(new Task(List.of(new ItemStack(Items.PUFFERFISH, 3)), 0, 0, 0, true, List.of(new ItemStack(Items.TRIDENT, 1))));
        TASKS.add(new Task(List.of(new ItemStack(Items.GLOWSTONE_DUST, 32)), 0, 0, 0, false, List.of(new ItemStack(Items.ENCHANTED_BOOK, 1))));
        TASKS.add(new Task(List.of(new ItemStack(Items.CHORUS_FRUIT, 16)), 0, 0, 0, true, List.of(new ItemStack(Items.DRAGON_BREATH, 1))));
        TASKS.add(new Task(List.of(new ItemStack(Items.ENDER_PEARL, 8)), 0, 0, 0, true, List.of(new ItemStack(Items.SHULKER_SHELL, 2))));
        TASKS.add(new Task(List.of(new ItemStack(Items.FROGSPAWN, 3)), 0, 0, 0, true, List.of(new ItemStack(Items.SLIME_BALL, 8))));
        // The same 64 gunpowder requirement appears again further down with sixteen TNT as the
        // reward, so a player asked for gunpowder gets either four or sixteen TNT depending on
        // which entry was drawn.
        TASKS.add(new Task(List.of(new ItemStack(Items.GUNPOWDER, 64)), 0, 0, 0, false, List.of(new ItemStack(Items.TNT, 4))));
        TASKS.add(new Task(List.of(new ItemStack(Items.RED_MUSHROOM, 16)), 0, 0, 0, false, List.of(new ItemStack(Items.SUSPICIOUS_STEW, 2))));
        TASKS.add(new Task(List.of(new ItemStack(Items.CAKE, 2)), 0, 0, 0, false, List.of(new ItemStack(Items.GOLDEN_APPLE, 1))));
        TASKS.add(new Task(List.of(new ItemStack(Items.SUGAR_CANE, 64)), 0, 0, 0, false, List.of(new ItemStack(Items.PAPER, 32))));
        TASKS.add(new Task(List.of(new ItemStack(Items.PAPER, 16), new ItemStack(Items.INK_SAC, 5)), 0, 0, 0, false, List.of(new ItemStack(Items.WRITABLE_BOOK, 1))));
        TASKS.add(new Task(List.of(new ItemStack(Items.RAW_IRON, 64), new ItemStack(Items.RAW_COPPER, 64)), 0, 0, 0, true, List.of(new ItemStack(Items.DIAMOND, 2), new ItemStack(Items.GOLD_INGOT, 6))));
        TASKS.add(new Task(List.of(new ItemStack(Items.HONEYCOMB, 12), new ItemStack(Items.BEEHIVE, 1)), 0, 0, 0, false, List.of(new ItemStack(Items.HONEY_BLOCK, 3), new ItemStack(Items.GOLDEN_APPLE, 1))));
        TASKS.add(new Task(List.of(new ItemStack(Items.GOLD_INGOT, 16)), 0, 0, 0, false, List.of(new ItemStack(Items.ENDER_PEARL, 6), new ItemStack(Items.BLACKSTONE, 32))));
        TASKS.add(new Task(List.of(new ItemStack(Items.OBSIDIAN, 8)), 0, 0, 0, false, List.of(new ItemStack(Items.FLINT_AND_STEEL, 1), new ItemStack(Items.GLOWSTONE, 16))));
        TASKS.add(new Task(List.of(new ItemStack(Items.TROPICAL_FISH, 8), new ItemStack(Items.SEA_PICKLE, 4)), 0, 0, 0, true, List.of(new ItemStack(Items.PRISMARINE_SHARD, 8), new ItemStack(Items.HEART_OF_THE_SEA, 1))));
        TASKS.add(new Task(List.of(new ItemStack(Items.BAMBOO, 64)), 0, 0, 0, false, List.of(new ItemStack(Items.SCAFFOLDING, 24))));
        TASKS.add(new Task(List.of(new ItemStack(Items.WITHER_ROSE, 3), new ItemStack(Items.BLUE_ORCHID, 5)), 0, 0, 0, true, List.of(new ItemStack(Items.FLOWER_POT, 3), new ItemStack(Items.BONE_MEAL, 10))));
        TASKS.add(new Task(List.of(new ItemStack(Items.SOUL_SAND, 32), new ItemStack(Items.SOUL_TORCH, 10)), 0, 0, 0, true, List.of(new ItemStack(Items.NETHER_BRICKS, 16), new ItemStack(Items.MAGMA_BLOCK, 8))));
        TASKS.add(new Task(List.of(new ItemStack(Items.BONE, 32)), 0, 0, 0, false, List.of(new ItemStack(Items.BONE_BLOCK, 6))));
        TASKS.add(new Task(List.of(new ItemStack(Items.BONE, 16), new ItemStack(Items.ARROW, 32)), 0, 0, 0, true, List.of(new ItemStack(Items.BOW, 1), new ItemStack(Items.FLINT, 6))));
        TASKS.add(new Task(List.of(new ItemStack(Items.SCULK, 32), new ItemStack(Items.ECHO_SHARD, 2)), 0, 0, 0, true, List.of(new ItemStack(Items.SCULK_SENSOR, 1), new ItemStack(Items.SOUL_LANTERN, 2))));
        TASKS.add(new Task(List.of(new ItemStack(Items.SNOWBALL, 32), new ItemStack(Items.PACKED_ICE, 2)), 0, 0, 0, false, List.of(new ItemStack(Items.BLUE_ICE, 2), new ItemStack(Items.LEATHER_BOOTS, 1))));
        // Identical inputs to a later entry, which rewards two writable books instead of one; both
        // stay in the pool independently.
        TASKS.add(new Task(List.of(new ItemStack(Items.INK_SAC, 16)), 0, 0, 0, false, List.of(new ItemStack(Items.WRITABLE_BOOK, 1), new ItemStack(Items.MAP, 1))));
        TASKS.add(new Task(List.of(new ItemStack(Items.CLAY_BALL, 20), new ItemStack(Items.GRAVEL, 16)), 0, 0, 0, false, List.of(new ItemStack(Items.BRICKS, 12), new ItemStack(Items.FLINT, 4))));
        // Second 64-gunpowder entry; see the earlier one giving four TNT.
        TASKS.add(new Task(List.of(new ItemStack(Items.GUNPOWDER, 64)), 0, 0, 0, false, List.of(new ItemStack(Items.TNT, 16))));
        TASKS.add(new Task(List.of(new ItemStack(Items.STONE_BRICKS, 64), new ItemStack(Items.GLASS, 32)), 0, 0, 0, false, List.of(new ItemStack(Items.LANTERN, 5), new ItemStack(Items.IRON_BARS, 16))));
        TASKS.add(new Task(List.of(new ItemStack(Items.COAL_BLOCK, 4), new ItemStack(Items.CHARCOAL, 16)), 0, 0, 0, false, List.of(new ItemStack(Items.BLAST_FURNACE, 1), new ItemStack(Items.FURNACE, 1))));
        TASKS.add(new Task(List.of(new ItemStack(Items.BOOK, 16), new ItemStack(Items.PAPER, 32)), 0, 0, 0, false, List.of(new ItemStack(Items.BOOKSHELF, 3), new ItemStack(Items.MAP, 1))));
        TASKS.add(new Task(List.of(new ItemStack(Items.CROSSBOW, 1), new ItemStack(Items.ARROW, 64)), 0, 0, 0, true, List.of(new ItemStack(Items.IRON_GOLEM_SPAWN_EGG, 1))));
        TASKS.add(new Task(List.of(new ItemStack(Items.BONE_MEAL, 16), new ItemStack(Items.WHEAT_SEEDS, 32)), 0, 0, 0, false, List.of(new ItemStack(Items.WHEAT, 64), new ItemStack(Items.CARROT, 12))));
        TASKS.add(new Task(List.of(new ItemStack(Items.CLAY_BALL, 48)), 0, 0, 0, false, List.of(new ItemStack(Items.TERRACOTTA, 12), new ItemStack(Items.BRICKS, 24))));
        TASKS.add(new Task(List.of(new ItemStack(Items.OAK_LOG, 10), new ItemStack(Items.BIRCH_LOG, 10)), 0, 0, 0, false, List.of(new ItemStack(Items.LADDER, 32), new ItemStack(Items.CRAFTING_TABLE, 4))));
        TASKS.add(new Task(List.of(new ItemStack(Items.COD, 10), new ItemStack(Items.SALMON, 5)), 0, 0, 0, false, List.of(new ItemStack(Items.COOKED_COD, 16), new ItemStack(Items.COOKED_SALMON, 8))));
        TASKS.add(new Task(List.of(new ItemStack(Items.WHITE_BED, 1), new ItemStack(Items.CHEST, 2)), 0, 0, 0, false, List.of(new ItemStack(Items.FLOWER_POT, 5), new ItemStack(Items.LANTERN, 6))));
        TASKS.add(new Task(List.of(new ItemStack(Items.APPLE, 10), new ItemStack(Items.BREAD, 10)), 0, 0, 0, false, List.of(new ItemStack(Items.EMERALD, 3))));
        TASKS.add(new Task(List.of(new ItemStack(Items.SPIDER_EYE, 6), new ItemStack(Items.GLOWSTONE_DUST, 12)), 0, 0, 0, true, List.of(new ItemStack(Items.REDSTONE, 32), new ItemStack(Items.BLAZE_POWDER, 4))));
        // Second 16-ink-sac entry; pairs with the earlier one that gives a single writable book.
        TASKS.add(new Task(List.of(new ItemStack(Items.INK_SAC, 16)), 0, 0, 0, false, List.of(new ItemStack(Items.WRITABLE_BOOK, 2), new ItemStack(Items.MAP, 1))));
        TASKS.add(new Task(List.of(new ItemStack(Items.SAND, 64)), 0, 0, 0, false, List.of(new ItemStack(Items.GLASS, 32), new ItemStack(Items.TNT, 2))));
        TASKS.add(new Task(List.of(new ItemStack(Items.QUARTZ, 64)), 0, 0, 0, false, List.of(new ItemStack(Items.QUARTZ_BLOCK, 16))));
        TASKS.add(new Task(List.of(new ItemStack(Items.TURTLE_SCUTE, 5)), 0, 0, 0, true, List.of(new ItemStack(Items.TURTLE_HELMET, 1))));
        TASKS.add(new Task(List.of(new ItemStack(Items.ENCHANTED_BOOK, 3), new ItemStack(Items.EMERALD_BLOCK, 2)), 0, 0, 0, true, List.of(new ItemStack(Items.EXPERIENCE_BOTTLE, 20), new ItemStack(Items.NETHER_STAR, 1))));
        // The one-argument ItemStack constructor yields a stack of one, so the sword reward counts
        // as a single item.
        TASKS.add(new Task(List.of(new ItemStack(Items.MAGMA_BLOCK, 16), new ItemStack(Items.TNT, 4), new ItemStack(Items.BASALT, 32)), 0, 0, 0, true, List.of(new ItemStack(Items.NETHERITE_SCRAP, 2), new ItemStack(Items.DIAMOND_SWORD))));
        TASKS.add(new Task(List.of(new ItemStack(Items.ENDER_EYE, 8), new ItemStack(Items.PHANTOM_MEMBRANE, 4)), 0, 0, 0, true, List.of(new ItemStack(Items.FIREWORK_ROCKET, 32), new ItemStack(Items.ELYTRA, 1))));
        TASKS.add(new Task(List.of(new ItemStack(Items.GOLD_BLOCK, 4), new ItemStack(Items.PIGLIN_HEAD, 1)), 0, 0, 0, true, List.of(new ItemStack(Items.NETHERITE_INGOT, 1), new ItemStack(Items.EMERALD, 10))));
        TASKS.add(new Task(List.of(new ItemStack(Items.INK_SAC, 20), new ItemStack(Items.TURTLE_HELMET, 1), new ItemStack(Items.FIRE_CORAL, 6)), 0, 0, 0, true, List.of(new ItemStack(Items.TRIDENT, 1), new ItemStack(Items.CONDUIT, 1))));
        // Three-stack requirement lists work the same way as one- or two-stack ones; the list
        // length is not fixed across entries.
        TASKS.add(new Task(List.of(new ItemStack(Items.CREEPER_HEAD, 1), new ItemStack(Items.WITHER_SKELETON_SKULL, 1), new ItemStack(Items.ZOMBIE_HEAD, 1)), 0, 0, 0, true, List.of(new ItemStack(Items.NETHER_STAR, 1), new ItemStack(Items.EMERALD_BLOCK, 5))));
        TASKS.add(new Task(List.of(new ItemStack(Items.SNOW_BLOCK, 64), new ItemStack(Items.BLUE_ICE, 16), new ItemStack(Items.TOTEM_OF_UNDYING, 1)), 0, 0, 0, true, List.of(new ItemStack(Items.NETHERITE_INGOT, 1), new ItemStack(Items.POTION, 2))));
        TASKS.add(new Task(List.of(new ItemStack(Items.OAK_SAPLING, 4), new ItemStack(Items.BIRCH_SAPLING, 4), new ItemStack(Items.GOLDEN_APPLE, 1)), 0, 0, 0, false, List.of(new ItemStack(Items.FLOWER_POT, 1), new ItemStack(Items.IRON_AXE, 1))));
        TASKS.add(new Task(List.of(new ItemStack(Items.LAPIS_LAZULI, 64), new ItemStack(Items.REDSTONE, 64), new ItemStack(Items.QUARTZ, 32)), 0, 0, 0, false, List.of(new ItemStack(Items.EMERALD_BLOCK, 1), new ItemStack(Items.ENDER_PEARL, 6))));
        TASKS.add(new Task(List.of(new ItemStack(Items.SHULKER_SHELL, 2), new ItemStack(Items.BOW, 1), new ItemStack(Items.DRAGON_HEAD, 1)), 0, 0, 0, true, List.of(new ItemStack(Items.ELYTRA, 1), new ItemStack(Items.END_CRYSTAL, 2))));
        TASKS.add(new Task(List.of(new ItemStack(Items.BLAZE_ROD, 6), new ItemStack(Items.POTION, 3), new ItemStack(Items.FIRE_CHARGE, 12)), 0, 0, 0, true, List.of(new ItemStack(Items.NETHERITE_SCRAP, 2), new ItemStack(Items.EXPERIENCE_BOTTLE, 10))));
        TASKS.add(new Task(List.of(new ItemStack(Items.ECHO_SHARD, 6), new ItemStack(Items.ENDER_PEARL, 8), new ItemStack(Items.ZOMBIE_HEAD, 1)), 0, 0, 0, true, List.of(new ItemStack(Items.TOTEM_OF_UNDYING, 1), new ItemStack(Items.EXPERIENCE_BOTTLE, 20))));
        TASKS.add(new Task(List.of(new ItemStack(Items.NETHERITE_INGOT, 1), new ItemStack(Items.GOLD_BLOCK, 3), new ItemStack(Items.ENCHANTED_GOLDEN_APPLE, 1)), 0, 0, 0, true, List.of(new ItemStack(Items.NETHERITE_CHESTPLATE, 1), new ItemStack(Items.SHULKER_BOX, 1))));
        // The stone brick requirement is written as 128, twice the usual 64-item stack.
        TASKS.add(new Task(List.of(new ItemStack(Items.STONE_BRICKS, 128), new ItemStack(Items.SMOOTH_SANDSTONE, 64), new ItemStack(Items.GREEN_STAINED_GLASS, 16)), 0, 0, 0, false, List.of(new ItemStack(Items.IRON_BLOCK, 5), new ItemStack(Items.LANTERN, 6))));
        TASKS.add(new Task(List.of(new ItemStack(Items.RED_MUSHROOM, 32), new ItemStack(Items.COCOA_BEANS, 16), new ItemStack(Items.COOKED_BEEF, 8)), 0, 0, 0, false, List.of(new ItemStack(Items.GOLDEN_APPLE, 1), new ItemStack(Items.POTION, 3))));
    }

    /**
     * Expects a non-null server-side player and a non-empty TASKS list. Each call places a block
     * in the world as a side effect, even if the caller discards the returned Task, so repeated
     * calls leave one delivery point per call. Returns a fresh Task rather than the template, so
     * the template keeps its zero coordinates for later draws.
     */
    public static Task getRandomTask(ServerPlayer player) {
        // nextInt(size) returns 0 to size-1, giving every entry an equal chance. With the 74
        // entries above, it returns 0 to 73, and a result of 1 selects the two-gold-block entry.
        Task templateTask = TASKS.get(RANDOM.nextInt(TASKS.size()));
        // blockPosition gives the whole-block coordinates the player is standing in, so the
        // offsets below are applied to integers rather than to the player's exact position.
        int playerX = player.blockPosition().getX();
        int playerZ = player.blockPosition().getZ();

        // Delivery point lies up to 1000 blocks away from the player on each horizontal axis
        int randomX = playerX + (RANDOM.nextInt(2001) - 1000);
        // nextInt(2001) yields 0 to 2000, and subtracting 1000 gives an offset from -1000 to 1000
        // inclusive. For example, a player at z = 250 with a draw of 1700 gets 250 + 700 = 950. X
        // and z are drawn independently, so the point lies in a square around the player, not a
        // circle.
        int randomZ = playerZ + (RANDOM.nextInt(2001) - 1000);
        // Height is fixed at 70 whatever the terrain, so the block may end up buried in ground,
        // replacing water or another block, or floating in the air.
        int randomY = 70;

        // The block goes into whichever dimension the player is in at the moment of the call.
        Level level = player.level();
        // Built from the same three values that are passed to the returned Task, so the stored
        // coordinates match the placed block.
        BlockPos deliveryPointPos = new BlockPos(randomX, randomY, randomZ);
        // Flag 3 combines the standard block-update flags to notify neighbouring blocks and send
        // the change to clients. setBlock overwrites whatever block was at that position.
        level.setBlock(deliveryPointPos, ModBlocks.DELIVERY_POINT.get().defaultBlockState(), 3);

        // Resources, urgency and rewards come from the drawn template, and the coordinates from
        // the new delivery point. The resulting Task points at the block just placed, and its y is
        // always 70.
        return new Task(templateTask.getResources(), randomX, randomY, randomZ, templateTask.isUrgent(), templateTask.getRewards());
    }
}
