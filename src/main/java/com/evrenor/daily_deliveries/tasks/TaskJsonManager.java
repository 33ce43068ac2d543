/*
 * Keeps a list of tasks, each pairing required item stacks with reward item stacks, read from a
 * JSON file in the Forge config directory, and hands out copies of them placed at random spots.
 * loadTasks must run first. When the file is missing it writes one through createDefaultConfig. It
 * then parses the file with Gson into JsonTask and JsonItem records and turns each one into a Task
 * with convertJsonTask, which resolves item ids against the built-in item registry. getRandomTask
 * reads the shared static tasks list and RANDOM to pick an entry and rebuild it at coordinates
 * around the given player. Coordinates stored in the file are parsed but unused, since converted
 * tasks always carry 0, 0, 0.
 */
package com.evrenor.daily_deliveries.tasks;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.loading.FMLPaths;

public class TaskJsonManager {
    /**
     * Resolved once, when the class loads, to a fixed file name inside the config directory; both
     * reading and writing use this path.
     */
    private static final Path CONFIG_PATH = FMLPaths.CONFIGDIR.get().resolve("daily_deliveries_tasks.json");
    /**
     * Pretty printing only shapes the default file that gets written, so a person can edit it by
     * hand; reading accepts any layout.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Shared by loadTasks and getRandomTask. It starts empty, so getRandomTask returns null until
     * loadTasks has converted at least one entry, and each successful parse replaces it with a new
     * list.
     */
    private static List<Task> tasks = new ArrayList<>();
    /**
     * One generator serves both task selection and coordinate offsets, so their draws are
     * interleaved in a single sequence.
     */
    private static final Random RANDOM = new Random();

    public static void loadTasks() {
        // Only a missing file triggers the defaults. An existing but empty or edited file is never
        // overwritten.
        if (!Files.exists(CONFIG_PATH)) {
            createDefaultConfig();
        }

        // If createDefaultConfig failed to write, the file is still missing, this open throws
        // IOException, and the catch below leaves tasks as it was before the call.
        try (Reader reader = Files.newBufferedReader(CONFIG_PATH)) {
            Type listType = new TypeToken<List<JsonTask>>(){}.getType();
            // Gson maps JSON keys to the record field names: resources, x, y, z, isUrgent and
            // rewards for a task, and item and count for an item. Malformed JSON throws a Gson
            // runtime exception, which the IOException catch does not handle.
            List<JsonTask> jsonTasks = GSON.fromJson(reader, listType);
            // An empty file parses to null and loads as no tasks.
            if (jsonTasks == null) {
                jsonTasks = List.of();
            }

            // A new list is assigned before conversion rather than filling the old one. If
            // convertJsonTask throws partway through, tasks keeps only the entries converted
            // before the failure.
            tasks = new ArrayList<>();
            for (JsonTask jt : jsonTasks) {
                // An unknown item id makes convertJsonTask throw IllegalArgumentException. That
                // exception is not an IOException, so it propagates out of loadTasks.
                tasks.add(convertJsonTask(jt));
            }
        } catch (IOException e) {
            // Read failures are only printed. Nothing is rethrown, so callers cannot tell a failed
            // load from a successful one.
            e.printStackTrace();
        }
    }

    private static void createDefaultConfig() {
        // Every default entry uses namespaced item ids and 0, 0, 0 coordinates, and the
        // coordinates are discarded on load anyway. An entry may list one or more resources and
        // one or more rewards.
        List<JsonTask> defaultTasks = List.of(
                new JsonTask(
                        List.of(new JsonItem("minecraft:wheat", 10)),
                        0, 0, 0, false,
                        List.of(new JsonItem("minecraft:emerald", 3))
                ),
                new JsonTask(
                        List.of(
                                new JsonItem("minecraft:iron_ingot", 5),
                                new JsonItem("minecraft:coal", 10)
                        ),
                        0, 0, 0, true,
                        List.of(new JsonItem("minecraft:diamond", 1))
                ),
                new JsonTask(
                        List.of(new JsonItem("minecraft:apple", 6)),
                        0, 0, 0, true,
                        List.of(new JsonItem("minecraft:golden_apple", 1))
                ),
                new JsonTask(
                        List.of(new JsonItem("minecraft:oak_log", 16)),
                        0, 0, 0, true,
                        List.of(new JsonItem("minecraft:iron_pickaxe", 1))
                ),
                new JsonTask(
                        List.of(new JsonItem("minecraft:porkchop", 5)),
                        0, 0, 0, false,
                        List.of(new JsonItem("minecraft:cooked_porkchop", 5))
                ),
                new JsonTask(
                        List.of(new JsonItem("minecraft:bread", 5)),
                        0, 0, 0, false,
                        List.of(new JsonItem("minecraft:emerald", 2))
                ),
                new JsonTask(
                        List.of(
                                new JsonItem("minecraft:iron_ingot", 4),
                                new JsonItem("minecraft:gold_ingot", 2)
                        ),
                        0, 0, 0, true,
                        List.of(new JsonItem("minecraft:diamond", 1))
                ),
                new JsonTask(
                        List.of(new JsonItem("minecraft:oak_log", 20)),
                        0, 0, 0, false,
                        List.of(new JsonItem("minecraft:iron_axe", 1))
                ),
                new JsonTask(
                        List.of(new JsonItem("minecraft:cooked_beef", 6)),
                        0, 0, 0, true,
                        List.of(new JsonItem("minecraft:golden_carrot", 3))
                ),
                new JsonTask(
                        List.of(new JsonItem("minecraft:lapis_lazuli", 15)),
                        0, 0, 0, false,
                        List.of(new JsonItem("minecraft:experience_bottle", 3))
                ),
                new JsonTask(
                        List.of(
                                new JsonItem("minecraft:redstone", 32),
                                new JsonItem("minecraft:iron_ingot", 5)
                        ),
                        0, 0, 0, true,
                        List.of(new JsonItem("minecraft:observer", 2))
                ),
                new JsonTask(
                        List.of(
                                new JsonItem("minecraft:string", 10),
                                new JsonItem("minecraft:spider_eye", 3)
                        ),
                        0, 0, 0, false,
                        List.of(new JsonItem("minecraft:fermented_spider_eye", 2))
                ),
                new JsonTask(
                        List.of(new JsonItem("minecraft:obsidian", 4)),
                        0, 0, 0, true,
                        List.of(new JsonItem("minecraft:ender_pearl", 2))
                ),
                new JsonTask(
                        List.of(new JsonItem("minecraft:honey_bottle", 3)),
                        0, 0, 0, false,
                        List.of(new JsonItem("minecraft:honeycomb", 3))
                ),
                new JsonTask(
                        List.of(new JsonItem("minecraft:iron_ingot", 3)),
                        0, 0, 0, false,
                        List.of(new JsonItem("minecraft:gold_ingot", 2))
                ),
                new JsonTask(
                        List.of(
                                new JsonItem("minecraft:bread", 10),
                                new JsonItem("minecraft:baked_potato", 5)
                        ),
                        0, 0, 0, true,
                        List.of(new JsonItem("minecraft:emerald", 5))
                ),
                new JsonTask(
                        List.of(
                                new JsonItem("minecraft:oak_planks", 20),
                                new JsonItem("minecraft:stone_bricks", 5)
                        ),
                        0, 0, 0, false,
                        List.of(new JsonItem("minecraft:diamond", 1))
                ),
                new JsonTask(
                        List.of(
                                new JsonItem("minecraft:cod", 3),
                                new JsonItem("minecraft:salmon", 2)
                        ),
                        0, 0, 0, false,
                        List.of(new JsonItem("minecraft:experience_bottle", 3))
                ),
                new JsonTask(
                        List.of(
                                new JsonItem("minecraft:bow", 1),
                                new JsonItem("minecraft:arrow", 32)
                        ),
                        0, 0, 0, true,
                        List.of(
                                new JsonItem("minecraft:experience_bottle", 4),
                                new JsonItem("minecraft:lapis_lazuli", 8)
                        )
                ),
                new JsonTask(
                        List.of(new JsonItem("minecraft:wheat", 16)),
                        0, 0, 0, false,
                        List.of(new JsonItem("minecraft:emerald", 10))
                ),
                new JsonTask(
                        List.of(new JsonItem("minecraft:paper", 1)),
                        0, 0, 0, true,
                        List.of(
                                new JsonItem("minecraft:experience_bottle", 1),
                                new JsonItem("minecraft:lapis_lazuli", 3)
                        )
                ),
                new JsonTask(
                        List.of(
                                new JsonItem("minecraft:coal", 10),
                                new JsonItem("minecraft:lava_bucket", 5)
                        ),
                        0, 0, 0, false,
                        List.of(new JsonItem("minecraft:iron_pickaxe", 1))
                ),
                new JsonTask(
                        List.of(
                                new JsonItem("minecraft:iron_ore", 10),
                                new JsonItem("minecraft:stone_pickaxe", 3)
                        ),
                        0, 0, 0, true,
                        List.of(new JsonItem("minecraft:diamond_pickaxe", 1))
                ),
                new JsonTask(
                        List.of(new JsonItem("minecraft:sweet_berries", 16)),
                        0, 0, 0, true,
                        List.of(
                                new JsonItem("minecraft:experience_bottle", 1),
                                new JsonItem("minecraft:lapis_lazuli", 3)
                        )
                ),
                new JsonTask(
                        List.of(
                                new JsonItem("minecraft:stone_bricks", 32),
                                new JsonItem("minecraft:glass", 16)
                        ),
                        0, 0, 0, true,
                        List.of(new JsonItem("minecraft:beacon", 1))
                ),
                new JsonTask(
                        List.of(new JsonItem("minecraft:bone", 5)),
                        0, 0, 0, false,
                        List.of(new JsonItem("minecraft:bone_meal", 24))
                ),
                new JsonTask(
                        List.of(
                                new JsonItem("minecraft:obsidian", 5),
                                new JsonItem("minecraft:flint", 1)
                        ),
                        0, 0, 0, true,
                        List.of(new JsonItem("minecraft:netherite_ingot", 1))
                ),
                new JsonTask(
                        List.of(new JsonItem("minecraft:carrot", 12)),
                        0, 0, 0, false,
                        List.of(new JsonItem("minecraft:golden_carrot", 1))
                ),
                new JsonTask(
                        List.of(new JsonItem("minecraft:diamond", 3)),
                        0, 0, 0, true,
                        List.of(new JsonItem("minecraft:netherite_ingot", 1))
                ),
                new JsonTask(
                        List.of(new JsonItem("minecraft:sand", 32)),
                        0, 0, 0, false,
                        List.of(new JsonItem("minecraft:glass", 16))
                ),
                new JsonTask(
                        List.of(new JsonItem("minecraft:stone", 50)),
                        0, 0, 0, true,
                        List.of(new JsonItem("minecraft:diamond_pickaxe", 1))
                ),
                new JsonTask(
                        List.of(new JsonItem("minecraft:chicken", 8)),
                        0, 0, 0, false,
                        List.of(new JsonItem("minecraft:cooked_chicken", 8))
                ),
                new JsonTask(
                        List.of(new JsonItem("minecraft:oak_slab", 20)),
                        0, 0, 0, true,
                        List.of(new JsonItem("minecraft:stone_slab", 20))
                ),
                new JsonTask(
                        List.of(new JsonItem("minecraft:glowstone", 10)),
                        0, 0, 0, false,
                        List.of(new JsonItem("minecraft:shroomlight", 5))
                ),
                new JsonTask(
                        List.of(new JsonItem("minecraft:sugar_cane", 8)),
                        0, 0, 0, true,
                        List.of(new JsonItem("minecraft:book", 5))
                ),
                new JsonTask(
                        List.of(new JsonItem("minecraft:oak_log", 10)),
                        0, 0, 0, false,
                        List.of(new JsonItem("minecraft:oak_planks", 40))
                ),
                new JsonTask(
                        List.of(new JsonItem("minecraft:stone", 64)),
                        0, 0, 0, true,
                        List.of(new JsonItem("minecraft:obsidian", 8))
                ),
                new JsonTask(
                        List.of(new JsonItem("minecraft:spider_eye", 6)),
                        0, 0, 0, false,
                        List.of(new JsonItem("minecraft:fermented_spider_eye", 2))
                ),
                new JsonTask(
                        List.of(new JsonItem("minecraft:nether_wart", 10)),
                        0, 0, 0, true,
                        List.of(new JsonItem("minecraft:potion", 3))
                ),
                new JsonTask(
                        List.of(new JsonItem("minecraft:gunpowder", 5)),
                        0, 0, 0, false,
                        List.of(new JsonItem("minecraft:tnt", 3))
                ),
                new JsonTask(
                        List.of(new JsonItem("minecraft:clay_ball", 20)),
                        0, 0, 0, false,
                        List.of(new JsonItem("minecraft:bricks", 10))
                ),
                new JsonTask(
                        List.of(
                                new JsonItem("minecraft:cobblestone", 32),
                                new JsonItem("minecraft:iron_ore", 8)
                        ),
                        0, 0, 0, true,
                        List.of(new JsonItem("minecraft:furnace", 2))
                )
        );
        try {
            // FileWriter does not create missing parent directories, so they are created first.
            // createDirectories does nothing when they already exist.
            Files.createDirectories(CONFIG_PATH.getParent());
            // The try-with-resources closes the writer, and so flushes the JSON, before the
            // success message is printed and before loadTasks opens the same file for reading.
            try (Writer writer = new FileWriter(CONFIG_PATH.toFile())) {
                GSON.toJson(defaultTasks, writer);
            }
            System.out.println("Created default task config.");
        } catch (IOException e) {
            // The failure is reported without being rethrown. loadTasks then proceeds to open a
            // file that may not exist.
            System.err.println("Failed to create default config: " + e.getMessage());
        }
    }

    /**
     * Picks one task uniformly at random and returns a new task with its resources, urgency and
     * rewards at coordinates near the player; the entry in the list keeps its own. Returns null
     * when no tasks are loaded, so callers must check for null.
     */
    public static Task getRandomTask(ServerPlayer player) {
        if (tasks.isEmpty()) {
            System.err.println("No tasks available!");
            return null;
        }

        // nextInt(size) returns an index from 0 to size minus 1, so each loaded entry has the same
        // chance. With 42 tasks, for example, the index ranges over 0..41.
        Task task = tasks.get(RANDOM.nextInt(tasks.size()));

        // This draws two more values from RANDOM after the index, so both offsets are random as
        // well.
        BlockPos randomPos = generateRandomCoordinates(player);

        // Only the three coordinate values come from randomPos, via m_123341_, m_123342_ and
        // m_123343_. The resources, urgency and rewards are passed from the chosen entry as
        // returned by its getters.
        return new Task(task.getResources(), randomPos.m_123341_(), randomPos.m_123342_(), randomPos.m_123343_(),
                task.isUrgent(), task.getRewards());
    }

    private static BlockPos generateRandomCoordinates(ServerPlayer player) {
        // nextInt(200) gives 0..199, and subtracting 100 turns that into an offset of -100..99
        // around the value from m_146903_. If that value is 40, a draw of 0 gives -60 and a draw
        // of 199 gives 139.
        int x = player.m_146903_() + RANDOM.nextInt(200) - 100;
        // The same -100..99 offset is applied to the value from m_146907_, using an independent
        // draw from RANDOM.
        int z = player.m_146907_() + RANDOM.nextInt(200) - 100;
        // The height is fixed at 75 whatever the player's own position, so only the other two
        // values vary.
        int y = 75;
        return new BlockPos(x, y, z);
    }

    /**
     * Converts one parsed record into a Task. Each item id is looked up in the registry and paired
     * with its count in a new ItemStack. The record's x, y and z are ignored in favour of zeros,
     * because getRandomTask supplies real coordinates later.
     */
    private static Task convertJsonTask(JsonTask jsonTask) {
        List<ItemStack> resources = new ArrayList<>();
        List<ItemStack> rewards = new ArrayList<>();

        // If the JSON omits the resources key, this field is null, and the loop throws
        // NullPointerException, which loadTasks does not catch.
        for (JsonItem jsonItem : jsonTask.resources) {
            // The registry lookup yields an empty result for an id it does not know. orElseThrow
            // turns that into an exception naming the bad id, so a single wrong entry aborts the
            // whole load.
            Item item = BuiltInRegistries.f_257033_.m_6612_(new ResourceLocation(jsonItem.item))
                    .orElseThrow(() -> new IllegalArgumentException("Invalid item: " + jsonItem.item));
            // The count is copied as written in the file, with no check against zero, negative
            // values or stack limits.
            resources.add(new ItemStack(item, jsonItem.count));
        }

        // Rewards are resolved exactly like resources, so a missing rewards key or an unknown
        // reward id fails in the same ways.
        for (JsonItem jsonItem : jsonTask.rewards) {
            Item item = BuiltInRegistries.f_257033_.m_6612_(new ResourceLocation(jsonItem.item))
                    .orElseThrow(() -> new IllegalArgumentException("Invalid item: " + jsonItem.item));

            rewards.add(new ItemStack(item, jsonItem.count));
        }

        return new Task(
                resources,
                0, 0, 0,
                jsonTask.isUrgent,
                rewards
        );
    }

    /**
     * Mirrors one JSON array element. Its field names are the JSON keys, so renaming a field
     * changes the file format that is read and written.
     */
    private static class JsonTask {
        List<JsonItem> resources;
        int x, y, z;
        boolean isUrgent;
        List<JsonItem> rewards;

        /**
         * createDefaultConfig uses this constructor to build the defaults. When reading, Gson sets
         * the fields itself, and keys absent from the file leave a field at its default: null, 0
         * or false.
         */
        public JsonTask(List<JsonItem> resources, int x, int y, int z,
                        boolean isUrgent, List<JsonItem> rewards) {
            this.resources = resources;
            this.x = x;
            this.y = y;
            this.z = z;
            this.isUrgent = isUrgent;
            this.rewards = rewards;
        }
    }

    /**
     * Describes one item entry: a namespaced registry id in item and a stack size in count. An
     * absent count parses as 0.
     */
    private static class JsonItem {
        String item;
        int count;

        public JsonItem(String item, int count) {
            this.item = item;
            this.count = count;
        }
    }
}
