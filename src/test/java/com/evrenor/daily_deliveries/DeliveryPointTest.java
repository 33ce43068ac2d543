/*
 * Checks delivering a task item at its delivery point. The tests cover which inventory slots pay
 * the resources, how plain, golden and magic points pay out, what is refused and left untouched,
 * and how a task item shows in the inventory listing. The task from Worlds.task asks for 3
 * diamonds and 2 emeralds and rewards 4 gold ingots, as the listing in the last test shows, and
 * each count expected here follows from those amounts.
 */
package com.evrenor.daily_deliveries;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

import standin.Server;

class DeliveryPointTest {
    /**
     * These are the delivery coordinates of the task Worlds.task builds, and each point under test
     * is set here.
     */
    private static final BlockPos POINT = new BlockPos(10, 70, -10);

    /** The urgent task item in slot 0, in hand, and a point of the given kind at its position. */
    private static Server deliveryAt(String point) throws Exception {
        Server server = Worlds.server();
        server.run("setblock 10 70 -10 daily_deliveries:" + point);
        server.player.m_150109_().m_36054_(Worlds.task(true).toItem());
        return server;
    }

    /** As deliveryAt, with the task's resources given too. */
    private static Server readyAt(String point) throws Exception {
        Server server = deliveryAt(point);
        // Exactly the 3 diamonds and 2 emeralds the task asks for, so nothing of them is left
        // after delivery.
        server.run("give minecraft:diamond 3");
        server.run("give minecraft:emerald 2");
        return server;
    }

    private static String slots(Inventory inventory) {
        StringBuilder slots = new StringBuilder();
        // Lists only non-empty slots, each as index and stack, so an expectation names exactly the
        // slots that hold something.
        for (int slot = 0; slot < inventory.m_6643_(); slot++) {
            if (!inventory.m_8020_(slot).m_41619_()) {
                slots.append(slot).append(": ").append(inventory.m_8020_(slot)).append("; ");
            }
        }
        return slots.toString();
    }

    @Test
    void deliveringTakesTheResourcesFromTheLowestSlotsAndPaysTheRewards() throws Exception {
        Server server = deliveryAt("delivery_point");
        Inventory inventory = server.player.m_150109_();
        // Diamonds are split over slots 1 and 3 to check that the lower slot is drained first.
        inventory.m_6836_(1, new ItemStack(Items.f_42415_, 2));
        inventory.m_6836_(2, new ItemStack(Items.f_42616_, 5));
        inventory.m_6836_(3, new ItemStack(Items.f_42415_, 5));

        List<String> seen = server.run("use 10 70 -10");

        // The 3 diamonds come 2 from slot 1, emptying it, and 1 from slot 3, leaving 4; emeralds
        // go from 5 to 3. Slot 0 ends empty, so the task item is used up, and the 4 gold ingots
        // sit in slot 1.
        assertEquals("1: 4 Gold Ingot; 2: 3 Emerald; 3: 4 Diamond; ", slots(inventory));
        assertEquals("minecraft:air", Worlds.blockAt(server, POINT));
        // The output is the chat line, then the point block turning to air, then a bell sound at
        // the block's centre, 10.5 70.5 -9.5.
        assertEquals(List.of("[chat] Delivery completed! Here is your reward.", "[block] minecraft:air at 10 70 -10",
                "[sound] minecraft:block.bell.use at 10.5 70.5 -9.5"), seen);
    }

    @Test
    void aGoldenPointDoublesTheRewardsAndAMagicPointGivesAnEffect() throws Exception {
        Server golden = readyAt("golden_delivery_point");

        List<String> seen = golden.run("use 10 70 -10");

        // The 4-ingot reward doubles to 8, and the exact resources leave only the reward behind.
        assertEquals("1: 8 Gold Ingot; ", slots(golden.player.m_150109_()));
        assertEquals("[chat] Golden delivery: your rewards are doubled!", seen.get(1));

        Server magic = readyAt("magic_delivery_point");

        seen = magic.run("use 10 70 -10");

        MobEffectInstance effect = magic.player.getActiveEffects().values().iterator().next();
        assertTrue(Set.of(MobEffects.f_19605_, MobEffects.f_19621_, MobEffects.f_19598_, MobEffects.f_19617_, MobEffects.f_19616_,
                MobEffects.f_19618_).contains(effect.getEffect()));
        // Duration is in ticks, from 600 to 1200, and the amplifier is at most 1.
        assertTrue(effect.getDuration() >= 600 && effect.getDuration() <= 1200 && effect.getAmplifier() <= 1, effect.toString());
        // This sound plays at 0.5 64.5 0.5, not at the point at 10 70 -10.
        assertTrue(seen.contains("[sound] minecraft:block.enchantment_table.use at 0.5 64.5 0.5"), seen.toString());
        // A magic point pays the base 4 ingots, not a doubled amount.
        assertEquals("1: 4 Gold Ingot; ", slots(magic.player.m_150109_()));
        assertEquals("minecraft:air", Worlds.blockAt(magic, POINT));
    }

    @Test
    void theWrongPointOrTooFewResourcesTakeNothing() throws Exception {
        Server server = deliveryAt("delivery_point");
        server.run("setblock 11 70 -10 daily_deliveries:delivery_point");
        server.run("give minecraft:diamond 1");
        server.run("give minecraft:emerald 5");

        // A point block away from the task's coordinates is refused with this single line and no
        // resource check output.
        assertEquals(List.of("[chat] This is not the delivery point of this task."), server.run("use 11 70 -10"));
        // 1 diamond of the 3 needed leaves 2 missing; 5 emeralds cover the 2 asked for, so
        // emeralds are not listed.
        assertEquals(List.of("[chat] Missing 2 x Diamond"), server.run("use 10 70 -10"));
        // Clears slot 2, where the emeralds went, so both shortfalls are reported, one chat line
        // each, diamonds first.
        server.player.m_150109_().m_6836_(2, ItemStack.f_41583_);
        assertEquals(List.of("[chat] Missing 2 x Diamond", "[chat] Missing 2 x Emerald"), server.run("use 10 70 -10"));

        // Nothing is paid in part: the task item and the one diamond remain.
        assertEquals("0: 1 Daily Task; 1: 1 Diamond; ", slots(server.player.m_150109_()));
        assertEquals("daily_deliveries:delivery_point", Worlds.blockAt(server, POINT));
    }

    @Test
    void withoutATaskItemInHandThePointSaysSo() throws Exception {
        Server server = deliveryAt("delivery_point");
        // Slot 1 is empty, so the player holds nothing while the task item sits in slot 0.
        server.run("select 1");

        assertEquals(List.of("[chat] Hold a daily task to deliver here."), server.run("use 10 70 -10"));
        assertEquals("daily_deliveries:delivery_point", Worlds.blockAt(server, POINT));
    }

    @Test
    void theTaskItemShowsItsTaskAndUrgentTasksGlint() throws Exception {
        Server server = Worlds.server();
        server.player.m_150109_().m_36054_(Worlds.task(true).toItem());
        server.player.m_150109_().m_36054_(Worlds.task(false).toItem());

        // Each task item is listed with its coordinates, urgency and both item lists, and only the
        // urgent one is marked (glint).
        assertEquals(List.of("* slot 0: 1 Daily Task (glint)", "      Deliver to: X=10, Y=70, Z=-10", "      Urgent: Yes",
                "      Resources:", "      - 3 x Diamond", "      - 2 x Emerald", "      Rewards:", "      - 4 x Gold Ingot",
                "  slot 1: 1 Daily Task", "      Deliver to: X=10, Y=70, Z=-10", "      Urgent: No", "      Resources:",
                "      - 3 x Diamond", "      - 2 x Emerald", "      Rewards:", "      - 4 x Gold Ingot"), server.run("inventory"));
    }
}
