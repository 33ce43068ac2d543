package com.evrenor.daily_deliveries;

import com.evrenor.daily_deliveries.tasks.Task;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.BlockState;

import standin.Server;

/**
 * A new stand-in world for each test, with the mod loaded as the start loads it. The first world
 * starts with no task file, so the mod writes and loads the defaults.
 */
final class Worlds {
    static final Path TASK_FILE = Path.of("config", "daily_deliveries_tasks.json");
    private static boolean fresh = true;

    private Worlds() {
    }

    static synchronized Server server() throws Exception {
        if (fresh) {
            Files.deleteIfExists(TASK_FILE);
            fresh = false;
        }
        return new Server();
    }

    /** 3 diamonds and 2 emeralds for 4 gold ingots, to be delivered at 10 70 -10. */
    static Task task(boolean urgent) {
        return new Task(List.of(new ItemStack(Items.f_42415_, 3), new ItemStack(Items.f_42616_, 2)), 10, 70, -10, urgent,
                List.of(new ItemStack(Items.f_42417_, 4)));
    }

    static String blockAt(Server server, BlockPos pos) {
        BlockState state = server.level.m_8055_(pos);
        return state.m_60734_().toString();
    }

    static void writeTaskFile(String json) throws IOException {
        Files.createDirectories(TASK_FILE.getParent());
        Files.writeString(TASK_FILE, json);
    }
}
