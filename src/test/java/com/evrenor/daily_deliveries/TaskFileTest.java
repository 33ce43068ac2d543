/*
 * Checks how TaskJsonManager reads the task file. When the file is absent it writes and loads the
 * defaults; a hand-edited file is read as written, and each drawn task lands near the player.
 * Earlier tasks stay unchanged across draws, and an unknown item id stops the load. Each test
 * rewrites the shared file, so the step run after each test puts the defaults back for the other
 * test classes.
 */
package com.evrenor.daily_deliveries;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evrenor.daily_deliveries.tasks.Task;
import com.evrenor.daily_deliveries.tasks.TaskJsonManager;

import java.nio.file.Files;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import standin.Server;

class TaskFileTest {

    @AfterEach
    void restoreTheDefaults() throws Exception {
        // Deleting the file and loading again makes the loader write and load the defaults;
        // without this, the next test would start from an edited or failing task list.
        Files.deleteIfExists(Worlds.TASK_FILE);
        TaskJsonManager.loadTasks();
    }

    @Test
    void withNoFileTheDefaultsAreWrittenAndLoaded() throws Exception {
        Server server = Worlds.server();
        // An empty array loads as no tasks, and a draw then returns null.
        Worlds.writeTaskFile("[]");
        TaskJsonManager.loadTasks();
        assertNull(TaskJsonManager.getRandomTask(server.player));

        // With the file gone, loading must write the defaults and load them.
        Files.delete(Worlds.TASK_FILE);
        TaskJsonManager.loadTasks();

        String written = Files.readString(Worlds.TASK_FILE);
        // The defaults name minecraft:oak_slab and must not contain wooden_slab, which the last
        // test shows is not a valid id.
        assertTrue(written.contains("\"minecraft:oak_slab\"") && !written.contains("wooden_slab"));
        assertTrue(TaskJsonManager.getRandomTask(server.player) != null);
    }

    @Test
    void aHandEditedFileIsReadAsWrittenAndTasksLandNearThePlayerAtY75() throws Exception {
        Server server = Worlds.server();
        server.run("tp 500 64 -200");
        // The entry's x, y and z are 1, 2 and 3, yet the checks below expect positions around the
        // player, so these fields do not decide where a task lands.
        Worlds.writeTaskFile("[{\"resources\": [{\"item\": \"minecraft:diamond\", \"count\": 7}, {\"item\": \"minecraft:stone\", \"count\": 12}],"
                + " \"x\": 1, \"y\": 2, \"z\": 3, \"isUrgent\": true, \"rewards\": [{\"item\": \"daily_deliveries:task_ticket\", \"count\": 2}]}]");

        TaskJsonManager.loadTasks();

        // 50 draws sample the random placement many times against the same bounds.
        for (int i = 0; i < 50; i++) {
            Task task = TaskJsonManager.getRandomTask(server.player);
            assertEquals("[7 Diamond, 12 Stone]", task.getResources().toString());
            assertEquals("[2 Task Ticket]", task.getRewards().toString());
            assertTrue(task.isUrgent());
            assertEquals(75, task.getY());
            // With the player at 500, -200, X must lie in [400, 600) and Z in [-300, -100): up to
            // 100 below and under 100 above on each axis.
            assertTrue(task.getX() >= 400 && task.getX() < 600 && task.getZ() >= -300 && task.getZ() < -100, task.toString());
        }
    }

    @Test
    void aLaterDrawFromTheSameEntryLeavesAnEarlierTaskWhereItWas() throws Exception {
        Server server = Worlds.server();
        Worlds.writeTaskFile("[{\"resources\": [{\"item\": \"minecraft:bread\", \"count\": 2}], \"isUrgent\": false,"
                + " \"rewards\": [{\"item\": \"minecraft:emerald\", \"count\": 1}]}]");
        TaskJsonManager.loadTasks();

        // This entry has no coordinates at all, and the draw places the task from the player's
        // position.
        Task first = TaskJsonManager.getRandomTask(server.player);
        String where = first.toString();
        server.run("tp 1000 64 1000");
        TaskJsonManager.getRandomTask(server.player);

        // The first task's text, which includes its position, is unchanged after a second draw at
        // 1000, 64, 1000, so draws from one entry do not share a mutable position.
        assertEquals(where, first.toString());
    }

    @Test
    void anUnknownItemIdStopsTheLoad() throws Exception {
        Worlds.server();
        Worlds.writeTaskFile("[{\"resources\": [{\"item\": \"minecraft:wheat\", \"count\": 1}], \"isUrgent\": false,"
                + " \"rewards\": [{\"item\": \"minecraft:wooden_slab\", \"count\": 1}]}]");

        // Loading throws instead of skipping the entry, and the message names the bad id.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, TaskJsonManager::loadTasks);

        assertEquals("Invalid item: minecraft:wooden_slab", e.getMessage());
    }
}
