/*
 * Keeps a static list of task templates read from daily_deliveries_tasks.json in the config
 * directory, and writes a default file first if there is none. loadTasks must run before
 * getRandomTask, or the list is empty and getRandomTask returns null. Each loaded template stores
 * zero coordinates; getRandomTask picks one at random and builds a new Task with coordinates
 * rolled around the given player. JsonTask and JsonItem are the Gson-facing shapes that
 * convertJsonTask turns into ItemStacks through the item registry.
 */
package com.evrenor.task;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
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
import net.neoforged.fml.loading.FMLPaths;

public class TaskJsonManager {
    private static final Path CONFIG_PATH = FMLPaths.CONFIGDIR.get().resolve("daily_deliveries_tasks.json");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Shared by loadTasks, which refills it, and getRandomTask, which reads it; it holds templates
     * only, each with coordinates 0,0,0.
     */
    private static final List<Task> tasks = new ArrayList<>();
    private static final Random RANDOM = new Random();

    // Load tasks from JSON and populate the task list
    public static void loadTasks() {
        File file = TaskJsonManager.CONFIG_PATH.toFile();

        // Writes the default before the read below, so a first run reads the default it has just
        // written.
        if (!file.exists()) {
            System.out.println("Task JSON file not found! Creating default...");
            createDefaultConfig();
        }

        // Any failure is caught and only logged: bad JSON, an unknown item id, or an empty file
        // that makes Gson return null.
        try (FileReader reader = new FileReader(file)) {
            Type taskListType = new TypeToken<List<JsonTask>>() {}.getType();
            List<JsonTask> jsonTasks = GSON.fromJson(reader, taskListType);

            // The list is cleared only after parsing succeeds, so a parse error leaves the
            // previous templates in place. A bad item during conversion leaves just the entries
            // converted before it.
            tasks.clear();
            for (JsonTask jsonTask : jsonTasks) {
                tasks.add(convertJsonTask(jsonTask));
            }

            System.out.println("Loaded " + tasks.size() + " tasks from JSON.");
        } catch (Exception e) {
            System.err.println("Error loading tasks: " + e.getMessage());
        }
    }

    // Create a default JSON config file
    private static void createDefaultConfig() {
        // Fourteen default templates, each with coordinates 0 and one or two required items. Their
        // urgency flags are mixed.
        List<JsonTask> defaultTasks = List.of(
                new JsonTask(List.of(new JsonItem("minecraft:wheat", 10)),
                        0, 0, 0, false, List.of(new JsonItem("minecraft:emerald", 3))),
                new JsonTask(List.of(new JsonItem("minecraft:iron_ingot", 5), new JsonItem("minecraft:coal", 10)),
                        0, 0, 0, true, List.of(new JsonItem("minecraft:diamond", 1))),
                new JsonTask(List.of(new JsonItem("minecraft:apple", 6)),
                        0, 0, 0, true, List.of(new JsonItem("minecraft:golden_apple", 1))),
                new JsonTask(List.of(new JsonItem("minecraft:oak_log", 16)),
                        0, 0, 0, true, List.of(new JsonItem("minecraft:iron_pickaxe", 1))),
                new JsonTask(List.of(new JsonItem("minecraft:porkchop", 5)),
                        0, 0, 0, false, List.of(new JsonItem("minecraft:cooked_porkchop", 5))),
                new JsonTask(List.of(new JsonItem("minecraft:bread", 5)),
                        0, 0, 0, false, List.of(new JsonItem("minecraft:emerald", 2))),
                new JsonTask(List.of(new JsonItem("minecraft:iron_ingot", 4), new JsonItem("minecraft:gold_ingot", 2)),
                        0, 0, 0, true, List.of(new JsonItem("minecraft:diamond", 1))),
                new JsonTask(List.of(new JsonItem("minecraft:oak_log", 20)),
                        0, 0, 0, false, List.of(new JsonItem("minecraft:iron_axe", 1))),
                new JsonTask(List.of(new JsonItem("minecraft:cooked_beef", 6)),
                        0, 0, 0, true, List.of(new JsonItem("minecraft:golden_carrot", 3))),
                new JsonTask(List.of(new JsonItem("minecraft:lapis_lazuli", 15)),
                        0, 0, 0, false, List.of(new JsonItem("minecraft:experience_bottle", 3))),
                new JsonTask(List.of(new JsonItem("minecraft:redstone", 32), new JsonItem("minecraft:iron_ingot", 5)),
                        0, 0, 0, true, List.of(new JsonItem("minecraft:observer", 2))),
                new JsonTask(List.of(new JsonItem("minecraft:string", 10), new JsonItem("minecraft:spider_eye", 3)),
                        0, 0, 0, false, List.of(new JsonItem("minecraft:fermented_spider_eye", 2))),
                new JsonTask(List.of(new JsonItem("minecraft:obsidian", 4)),
                        0, 0, 0, true, List.of(new JsonItem("minecraft:ender_pearl", 2))),
                new JsonTask(List.of(new JsonItem("minecraft:honey_bottle", 3)),
                        0, 0, 0, false, List.of(new JsonItem("minecraft:honeycomb", 3)))
        );

        try {
            // Creates the config directory if it is missing, so the FileWriter can open the file.
            Files.createDirectories(CONFIG_PATH.getParent());
            try (FileWriter writer = new FileWriter(CONFIG_PATH.toFile())) {
                GSON.toJson(defaultTasks, writer);
            }
            System.out.println("Created default task config.");
        } catch (IOException e) {
            // If writing fails, the read in loadTasks then fails to find the file and logs that
            // error as well.
            System.err.println("Failed to create default config: " + e.getMessage());
        }
    }

    public static Task getRandomTask(ServerPlayer player) {
        // Callers must handle null, which is returned when loading failed or never ran.
        if (tasks.isEmpty()) {
            System.err.println("No tasks available!");
            return null;
        }

        // Pick a random base template task
        Task task = tasks.get(RANDOM.nextInt(tasks.size()));

        // Generate new coordinates
        BlockPos randomPos = generateRandomCoordinates(player);

        // Give them to a new task built from the template, which keeps its own
        return new Task(task.getResources(), randomPos.getX(), randomPos.getY(), randomPos.getZ(), task.isUrgent(), task.getRewards());
    }

    private static BlockPos generateRandomCoordinates(ServerPlayer player) {
        // nextInt(200) - 100 gives an offset from -100 to 99. For a player at x = 50, rolls of 0
        // and 199 give -50 and 149.
        int x = player.getBlockX() + RANDOM.nextInt(200) - 100;
        int z = player.getBlockZ() + RANDOM.nextInt(200) - 100;
        // The height is fixed and does not follow the terrain.
        int y = 75; // Fixed height

        return new BlockPos(x, y, z);
    }

    // Convert JSON task to game-compatible Task object
    private static Task convertJsonTask(JsonTask jsonTask) {
        List<ItemStack> resources = new ArrayList<>();
        List<ItemStack> rewards = new ArrayList<>();

        // ResourceLocation.parse reads "minecraft:wheat" as a namespace and a path. An id that is
        // not in the item registry throws, and loadTasks catches it.
        for (JsonItem jsonItem : jsonTask.resources) {
            Item item = BuiltInRegistries.ITEM.getOptional(ResourceLocation.parse(jsonItem.item))
                    .orElseThrow(() -> new IllegalArgumentException("Invalid item: " + jsonItem.item));
            resources.add(new ItemStack(item, jsonItem.count));
        }

        for (JsonItem jsonItem : jsonTask.rewards) {
            Item item = BuiltInRegistries.ITEM.getOptional(ResourceLocation.parse(jsonItem.item))
                    .orElseThrow(() -> new IllegalArgumentException("Invalid item: " + jsonItem.item));
            rewards.add(new ItemStack(item, jsonItem.count));
        }

        // Coordinates in the JSON are ignored here; getRandomTask supplies real ones later.
        return new Task(resources, 0,0,0, jsonTask.isUrgent, rewards);
    }

    // These classes map directly to JSON structure
    private static class JsonTask {
        /**
         * Gson fills these by field name, so the JSON keys must match: resources, x, y, z,
         * isUrgent, rewards.
         */
        List<JsonItem> resources;
        /**
         * Written to the default file and read back, but convertJsonTask doesn't use them.
         */
        int x, y, z;
        boolean isUrgent;
        List<JsonItem> rewards;

        public JsonTask(List<JsonItem> resources, int x, int y, int z, boolean isUrgent, List<JsonItem> rewards) {
            this.resources = resources;
            this.x = x;
            this.y = y;
            this.z = z;
            this.isUrgent = isUrgent;
            this.rewards = rewards;
        }
    }

    /**
     * One item id as a "namespace:path" string, plus a stack count.
     */
    private static class JsonItem {
        String item;
        /**
         * Passed straight to the ItemStack constructor with no range check.
         */
        int count;

        public JsonItem(String item, int count) {
            this.item = item;
            this.count = count;
        }
    }
}
