/*
 * Drives delivery boards through a Server that runs text commands and returns the lines the player
 * would see. The tests cover how sleeping fills boards, how a ticket turns a board's task into a
 * task item and a delivery point, and how the config chances pick the point's kind. They also
 * cover what a full inventory or a missing ticket or task changes, and how a board saves, faces
 * and turns. Each test builds its world with Worlds.server() and places boards through the board
 * helper.
 */
package com.evrenor.daily_deliveries;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evrenor.daily_deliveries.block.entity.DeliveryBoardBlockEntity;
import com.evrenor.daily_deliveries.tasks.Task;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.Test;

import standin.Server;

class DeliveryBoardTest {
    /**
     * Most tests put their board here, and `use 0 64 0` in them targets this block.
     */
    private static final BlockPos BOARD = new BlockPos(0, 64, 0);

    /**
     * Places a board with setblock and returns what the level then holds at pos, cast to the
     * board's block entity; the cast fails if no board entity was created.
     */
    private static DeliveryBoardBlockEntity board(Server server, BlockPos pos) {
        server.run("setblock " + pos + " daily_deliveries:delivery_board");
        return (DeliveryBoardBlockEntity) server.level.m_7702_(pos);
    }

    @Test
    void wakingUpFillsEveryEmptyBoardInRange() throws Exception {
        Server server = Worlds.server();
        // The player stands at 1000 70 1000, the centre that the board ranges below are measured
        // from.
        server.run("tp 1000 70 1000");
        // Offsets from the player are (128, 20, -128) and (0, -20, 0), so these boards sit exactly
        // on the expected edge: 128 blocks on each horizontal axis and 20 vertically.
        List<DeliveryBoardBlockEntity> inRange = List.of(board(server, new BlockPos(1128, 90, 872)), board(server, new BlockPos(1000, 50, 1000)));
        // One step past each edge: dx 129 at the player's height, and dy 21 straight above; both
        // boards must stay empty.
        List<DeliveryBoardBlockEntity> outOfRange = List.of(board(server, new BlockPos(1129, 70, 1000)), board(server, new BlockPos(1000, 91, 1000)));
        // This board already holds a task; sleeping must leave that same task object in place
        // rather than replace it.
        DeliveryBoardBlockEntity holding = board(server, new BlockPos(1001, 70, 1000));
        Task kept = Worlds.task(false);
        holding.setCurrentTask(kept);

        List<String> seen = server.run("sleep");

        inRange.forEach(board -> assertNotNull(board.getCurrentTask()));
        outOfRange.forEach(board -> assertNull(board.getCurrentTask()));
        assertSame(kept, holding.getCurrentTask());
        // Only the first line is checked, so other output from filling the boards may follow it.
        assertEquals("You sleep through the night and wake up.", seen.get(0));
    }

    @Test
    void aTicketTakesTheTaskAndPlacesItsDeliveryPoint() throws Exception {
        Server server = Worlds.server();
        board(server, BOARD).setCurrentTask(Worlds.task(true));
        // Three tickets go to slot 0; taking the task must spend exactly one.
        server.run("give daily_deliveries:task_ticket 3");

        List<String> seen = server.run("use 0 64 0");

        Inventory inventory = server.player.m_150109_();
        // Slot 0 drops from 3 tickets to 2, and the task item lands in the next slot, 1.
        assertEquals(2, inventory.m_8020_(0).m_41613_());
        ItemStack taskItem = inventory.m_8020_(1);
        assertEquals("1 Daily Task", taskItem.toString());
        // The task item's tag carries the delivery coordinates under X, Y and Z, here the 10, 70,
        // -10 of Worlds.task, plus the Urgent flag.
        assertEquals(List.of(10, 70, -10), List.of("X", "Y", "Z").stream().map(taskItem.m_41783_()::m_128451_).toList());
        assertTrue(taskItem.m_41783_().m_128471_("Urgent"));
        // All three point kinds are accepted because the kind is drawn at random from the config
        // chances.
        assertTrue(Worlds.blockAt(server, new BlockPos(10, 70, -10)).matches("daily_deliveries:(|golden_|magic_)delivery_point"));
        assertEquals("[chat] You received a new delivery task!", seen.get(seen.size() - 1));
        // The board is read back from the level after use; its task is cleared, so one task cannot
        // be taken twice.
        assertNull(((DeliveryBoardBlockEntity) server.level.m_7702_(BOARD)).getCurrentTask());
    }

    @Test
    void theConfigChancesPickTheKindOfDeliveryPoint() throws Exception {
        // The rolls straddle both thresholds: magic below 10, golden from 10 up to 39 (10 + 30),
        // plain from 40. For example, roll 39 gives golden and roll 40 gives plain.
        for (int roll : new int[] {0, 9, 10, 39, 40, 99}) {
            Server server = Worlds.server();
            // f_46441_ is replaced by a lambda that ignores its bound and returns roll, so each
            // pass sees one fixed roll.
            server.level.f_46441_ = bound -> roll;
            board(server, BOARD).setCurrentTask(Worlds.task(false));
            server.run("give daily_deliveries:task_ticket");

            server.run("use 0 64 0");

            String expected = roll < 10 ? "magic_delivery_point" : roll < 40 ? "golden_delivery_point" : "delivery_point";
            // The roll is the assertion message, so a failure names the threshold case that broke.
            assertEquals("daily_deliveries:" + expected, Worlds.blockAt(server, new BlockPos(10, 70, -10)), "roll " + roll);
        }
    }

    @Test
    void withAFullInventoryTheTaskItemIsDroppedAtThePlayer() throws Exception {
        Server server = Worlds.server();
        board(server, BOARD).setCurrentTask(Worlds.task(false));
        server.run("give daily_deliveries:task_ticket 2");
        // 35 stacks of 64 stone fill every main inventory slot except slot 0, which holds the two
        // tickets, leaving no room for the task item.
        server.run("give minecraft:stone " + 35 * 64);

        server.run("use 0 64 0");

        // One ticket is still spent even though the task item could not be stored.
        assertEquals(1, server.player.m_150109_().m_8020_(0).m_41613_());
        ItemEntity dropped = (ItemEntity) server.level.getEntities().get(0);
        assertEquals("1 Daily Task", dropped.toString());
        // The task item drops as an entity at 0.5 64.0 0.5 instead of entering the full inventory.
        assertEquals(List.of(0.5, 64.0, 0.5), List.of(dropped.m_20185_(), dropped.m_20186_(), dropped.m_20189_()));
    }

    @Test
    void withoutATicketOrWithoutATaskNothingIsTaken() throws Exception {
        Server server = Worlds.server();
        Task task = Worlds.task(false);
        DeliveryBoardBlockEntity board = board(server, BOARD);
        board.setCurrentTask(task);
        // Paper in the selected slot covers the case of a held item that is not a ticket.
        server.run("give minecraft:paper");

        assertEquals(List.of("[chat] You need a task ticket to take a task from the board."), server.run("use 0 64 0"));
        assertSame(task, board.getCurrentTask());
        // The paper is neither spent nor swapped, and the board keeps the same task object.
        assertEquals("1 Paper", server.player.m_21205_().toString());

        board.clearTask();
        // The ticket lands in slot 1 because the paper occupies slot 0, so select 1 is needed to
        // hold it.
        server.run("give daily_deliveries:task_ticket");
        server.run("select 1");
        assertEquals(List.of("[chat] There is no task on this board. Sleep to get new tasks."), server.run("use 0 64 0"));
        // With no task on the board, the ticket is not spent.
        assertEquals("1 Task Ticket", server.player.m_21205_().toString());
    }

    @Test
    void theBoardKeepsItsTaskAcrossASaveAndLoad() throws Exception {
        Server server = Worlds.server();
        Task task = Worlds.task(true);
        board(server, BOARD).setCurrentTask(task);
        // A second board is left empty to check that an empty board saves and loads as empty.
        board(server, new BlockPos(5, 64, 5));

        server.run("reload");

        DeliveryBoardBlockEntity loaded = (DeliveryBoardBlockEntity) server.level.m_7702_(BOARD);
        assertEquals(task.toString(), loaded.getCurrentTask().toString());
        assertEquals(task.toNbt(), loaded.getCurrentTask().toNbt());
        assertNull(((DeliveryBoardBlockEntity) server.level.m_7702_(new BlockPos(5, 64, 5))).getCurrentTask());
        // An empty board writes no keys at all, so its saved tag equals a fresh CompoundTag.
        assertEquals(new CompoundTag(), server.level.m_7702_(new BlockPos(5, 64, 5)).saveWithoutMetadata());
    }

    @Test
    void theBoardFacesThePlayerAndTurnsWithItsFacing() throws Exception {
        Server server = Worlds.server();
        server.run("give daily_deliveries:delivery_board 4");
        for (Direction facing : List.of(Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST)) {
            // The player is turned toward each horizontal direction in turn before placing a
            // board.
            server.run("tp 0 64 0 " + facing);
            // Using the facing's ordinal as z puts the four boards at distinct positions on x 7,
            // so none overwrites another.
            server.run("place 7 64 " + facing.ordinal());
            BlockState placed = server.level.m_8055_(new BlockPos(7, 64, facing.ordinal()));
            assertEquals(facing.m_122424_(), placed.m_61143_(HorizontalDirectionalBlock.f_54117_));
        }
        // Four boards were given and four were placed, so the held stack is expected to be empty.
        assertTrue(server.player.m_21205_().m_41619_());

        // The board at the NORTH position is set to face north as a fixed start for the rotation
        // and mirror checks.
        BlockState north = server.level.m_8055_(new BlockPos(7, 64, Direction.NORTH.ordinal()))
                .m_61124_(HorizontalDirectionalBlock.f_54117_, Direction.NORTH);
        // Rotating north clockwise by 90 gives east, counter-clockwise gives west, and by 180
        // gives south.
        assertEquals(Direction.EAST, north.m_60717_(Rotation.CLOCKWISE_90).m_61143_(HorizontalDirectionalBlock.f_54117_));
        assertEquals(Direction.WEST, north.m_60717_(Rotation.COUNTERCLOCKWISE_90).m_61143_(HorizontalDirectionalBlock.f_54117_));
        assertEquals(Direction.SOUTH, north.m_60717_(Rotation.CLOCKWISE_180).m_61143_(HorizontalDirectionalBlock.f_54117_));
        // LEFT_RIGHT swaps north and south but keeps east as east; FRONT_BACK swaps east and west
        // but keeps north as north.
        assertEquals(Direction.SOUTH, north.m_60734_().m_6943_(north, Mirror.LEFT_RIGHT).m_61143_(HorizontalDirectionalBlock.f_54117_));
        assertEquals(Direction.NORTH, north.m_60734_().m_6943_(north, Mirror.FRONT_BACK).m_61143_(HorizontalDirectionalBlock.f_54117_));
        BlockState east = north.m_61124_(HorizontalDirectionalBlock.f_54117_, Direction.EAST);
        assertEquals(Direction.WEST, east.m_60734_().m_6943_(east, Mirror.FRONT_BACK).m_61143_(HorizontalDirectionalBlock.f_54117_));
        assertEquals(Direction.EAST, east.m_60734_().m_6943_(east, Mirror.LEFT_RIGHT).m_61143_(HorizontalDirectionalBlock.f_54117_));
    }
}
