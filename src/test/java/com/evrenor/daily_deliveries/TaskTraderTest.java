/*
 * Checks the task trader and the ticket drop from pillagers. A ticket in hand buys a task item and
 * a delivery point, and the trader disappears. Other items buy nothing, and a hit makes the trader
 * panic and complain. A pillager killed by a player drops a ticket about half the time, while a
 * kill from another source drops none. Entities are addressed by number in the run commands, and
 * the single summoned trader is entity 1.
 */
package com.evrenor.daily_deliveries;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evrenor.daily_deliveries.entity.TaskTraderEntity;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Pillager;

import org.junit.jupiter.api.Test;

import standin.Server;

class TaskTraderTest {

    @Test
    void aTicketBuysATaskItemAndADeliveryPointAndTheTraderVanishes() throws Exception {
        Server server = Worlds.server();
        server.run("summon daily_deliveries:task_trader");
        server.run("give daily_deliveries:task_ticket");

        // Uses the ticket in hand on entity 1, the trader.
        List<String> seen = server.run("interact 1");

        // The ticket is spent, leaving the hand empty.
        assertTrue(server.player.m_21205_().m_41619_());
        ItemEntity dropped = (ItemEntity) server.level.getEntities().get(0);
        // The dropped task item is the only entity left, so the trader has been removed.
        assertEquals(1, server.level.getEntities().size());
        assertEquals("1 Daily Task", dropped.toString());
        // The item drops at 1.5 64.0 0.5, where the trader's sounds also play, instead of going
        // into the inventory.
        assertEquals(List.of(1.5, 64.0, 0.5), List.of(dropped.m_20185_(), dropped.m_20186_(), dropped.m_20189_()));
        CompoundTag task = dropped.getItem().m_41783_();
        BlockPos point = new BlockPos(task.m_128451_("X"), task.m_128451_("Y"), task.m_128451_("Z"));
        String kind = Worlds.blockAt(server, point);
        assertTrue(kind.matches("daily_deliveries:(|golden_|magic_)delivery_point"), kind);
        // The announced Y is 75 while X and Z come from the item's tag, and urgent or regular
        // follows its Urgent flag.
        assertTrue(seen.contains("[chat] New " + (task.m_128471_("Urgent") ? "urgent" : "regular") + " task: deliver to X="
                + point.x() + ", Y=75, Z=" + point.z()), seen.toString());
        // Each kind's notice appears exactly when that kind of point was placed, so a plain point
        // gets neither.
        assertEquals(kind.contains("magic"), seen.contains("[chat] The delivery point is a magic one: it grants an effect on delivery."));
        assertEquals(kind.contains("golden"), seen.contains("[chat] The delivery point is a golden one: it doubles the rewards."));
        // Ten poof particles appear one block above the trader's position, and the villager yes
        // sound plays at it.
        assertTrue(seen.contains("[particles] 10 minecraft:poof at 1.5 65.0 0.5") && seen.contains("[sound] minecraft:entity.villager.yes at 1.5 64.0 0.5"));

        server.run("pickup");
        assertEquals("1 Daily Task", server.player.m_21205_().toString());
        // Picking the item up keeps its tag, so the delivery coordinates survive the drop.
        assertEquals(task, server.player.m_21205_().m_41783_());
    }

    @Test
    void aHitTraderPanicsAndComplainsAndOnlyATicketBuysATask() throws Exception {
        Server server = Worlds.server();
        server.run("summon daily_deliveries:task_trader");
        TaskTraderEntity trader = (TaskTraderEntity) server.level.getEntities().get(0);
        server.run("give minecraft:emerald");

        // An emerald is not a ticket, so interacting produces no output at all, not even a
        // refusal.
        assertEquals(List.of(), server.run("interact 1"));
        assertEquals(List.of("[sound] minecraft:entity.villager.no at 1.5 64.0 0.5"), server.run("attack 1"));

        // Index 6 ties this check to the order in which the trader adds its goals; the goal there
        // must be a PanicGoal at priority 1.
        GoalSelector.WrappedGoal panic = trader.f_21345_.getAvailableGoals().get(6);
        assertEquals(1, panic.priority());
        assertInstanceOf(PanicGoal.class, panic.goal());
        // The hit took 1 point from the trader's 20 health.
        assertEquals(19.0F, trader.getHealth());
        assertEquals("1 Emerald", server.player.m_21205_().toString());
    }

    @Test
    void aPillagerKilledByAPlayerDropsATicketAboutHalfTheTime() throws Exception {
        Server server = Worlds.server();
        int drops = 0;
        // Each kill targets the entity whose number equals the current entity count; dropped
        // tickets stay in the level, so that count keeps growing.
        for (int i = 0; i < 400; i++) {
            server.run("summon minecraft:pillager");
            drops += server.run("kill " + server.level.getEntities().size()).contains("[drop] 1 Task Ticket at 1.5 64.0 0.5") ? 1 : 0;
        }
        // At 50%, 400 kills average 200 drops with a standard deviation of 10, so 140 to 260
        // allows six deviations either side.
        assertTrue(drops > 140 && drops < 260, drops + " drops of 400");

        for (int i = 0; i < 100; i++) {
            Pillager pillager = EntityType.PILLAGER.create(server.level);
            server.level.m_7967_(pillager);
            // The damage source is built from null, so no player is behind this kill.
            pillager.m_6469_(new DamageSource(null), Float.MAX_VALUE);
            assertTrue(pillager.isRemoved());
        }
        // Only the tickets from the first loop remain, so each of these 100 pillagers was removed
        // and dropped nothing.
        assertEquals(drops, server.level.getEntities().size());
    }
}
