/*
 * Keeps a fixed pool of delivery templates, built once when the class loads, and turns a randomly
 * drawn one into a concrete task for a given player. getRandomTask picks a template and offsets
 * the X and Z values read from the player by up to 1000 each way, at a fixed height of 70. It
 * places the mod's delivery point block at that spot in the player's level, then returns a fresh
 * Task carrying the template's resources, urgency and rewards with the new coordinates. The
 * templates themselves are never changed, so every entry keeps the 0, 0, 0 coordinates it was
 * built with.
 */
package com.evrenor.daily_deliveries.registry;

import com.evrenor.daily_deliveries.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class TaskRegistry {
    /**
     * Filled only in the static block below and read only by index in getRandomTask, so its size
     * (59 entries here) sets the range of the random draw.
     */
    private static final List<Task> TASKS;
    /**
     * One shared generator serves the template draw and both coordinate offsets, so each call to
     * getRandomTask takes three values from it.
     */
    private static final Random RANDOM = new Random();

    static {
        // Every template passes 0, 0, 0 as coordinates, but getRandomTask never copies them and
        // uses its own drawn values, so only the urgency flag and the two item lists carry over.
        TASKS = new ArrayList<>();
        // Each List.of result is unmodifiable, so entries cannot be added to or removed from a
        // task's resources or rewards, and all tasks made from one template share these same list
        // instances.
        TASKS.add(new Task(
                List.of(new ItemStack(Items.f_42415_, 4), new ItemStack(Items.f_42534_, 32)),
                0, 0, 0, true,
                List.of(new ItemStack(Items.f_42690_, 1), new ItemStack(Items.f_42612_, 10))
        ));
        TASKS.add(new Task(
                List.of(new ItemStack(Items.f_41912_, 2)),
                0, 0, 0, true,
                List.of(new ItemStack(Items.f_42419_, 2))
        ));
        TASKS.add(new Task(
                List.of(new ItemStack(Items.f_42584_, 4), new ItemStack(Items.f_42586_, 2)),
                0, 0, 0, true,
                List.of(new ItemStack(Items.f_42741_, 1))
        ));
        // The false here is the isUrgent argument; urgent and non-urgent entries are interleaved
        // with no ordering, so each kind is drawn in proportion to how many of it the pool holds.
        TASKS.add(new Task(
                List.of(new ItemStack(Items.f_41837_, 64), new ItemStack(Items.f_41839_, 64)),
                0, 0, 0, false,
                List.of(new ItemStack(Items.f_42386_, 1), new ItemStack(Items.f_42499_, 16))
        ));
        TASKS.add(new Task(
                List.of(new ItemStack(Items.f_151050_, 32), new ItemStack(Items.f_151051_, 32)),
                0, 0, 0, false,
                List.of(new ItemStack(Items.f_42770_, 1), new ItemStack(Items.f_42612_, 5))
        ));
        TASKS.add(new Task(
                List.of(new ItemStack(Items.f_42583_, 32), new ItemStack(Items.f_42500_, 16)),
                0, 0, 0, false,
                List.of(new ItemStack(Items.f_42612_, 20))
        ));
        TASKS.add(new Task(
                List.of(new ItemStack(Items.f_42692_, 64), new ItemStack(Items.f_42451_, 32)),
                0, 0, 0, false,
                List.of(new ItemStack(Items.f_42543_, 1), new ItemStack(Items.f_42589_, 3))
        ));
        TASKS.add(new Task(
                List.of(new ItemStack(Items.f_42715_, 1), new ItemStack(Items.f_42716_, 1)),
                0, 0, 0, true,
                List.of(new ItemStack(Items.f_42364_, 1))
        ));
        TASKS.add(new Task(
                List.of(new ItemStack(Items.f_42405_, 64), new ItemStack(Items.f_42619_, 32)),
                0, 0, 0, false,
                List.of(new ItemStack(Items.f_42733_, 4), new ItemStack(Items.f_42620_, 8))
        ));
        TASKS.add(new Task(
                List.of(new ItemStack(Items.f_42591_, 6), new ItemStack(Items.f_42401_, 16)),
                0, 0, 0, true,
                List.of(new ItemStack(Items.f_42411_, 1), new ItemStack(Items.f_42412_, 32))
        ));
        TASKS.add(new Task(
                List.of(new ItemStack(Items.f_42461_, 32)),
                0, 0, 0, false,
                List.of(new ItemStack(Items.f_42460_, 16))
        ));
        TASKS.add(new Task(
                List.of(new ItemStack(Items.f_42780_, 24), new ItemStack(Items.f_42028_, 10)),
                0, 0, 0, false,
                List.of(new ItemStack(Items.f_42677_, 3), new ItemStack(Items.f_42410_, 5))
        ));
        TASKS.add(new Task(
                List.of(new ItemStack(Items.f_42588_, 32), new ItemStack(Items.f_42585_, 2)),
                0, 0, 0, true,
                List.of(new ItemStack(Items.f_42589_, 2), new ItemStack(Items.f_42417_, 4))
        ));
        TASKS.add(new Task(
                List.of(new ItemStack(Items.f_41913_, 4), new ItemStack(Items.f_42451_, 64)),
                0, 0, 0, true,
                List.of(new ItemStack(Items.f_42153_, 5), new ItemStack(Items.f_42350_, 2))
        ));
        TASKS.add(new Task(
                List.of(new ItemStack(Items.f_42792_, 2), new ItemStack(Items.f_41912_, 1)),
                0, 0, 0, true,
                List.of(new ItemStack(Items.f_42418_, 1), new ItemStack(Items.f_42612_, 10))
        ));
        TASKS.add(new Task(
                List.of(new ItemStack(Items.f_42279_, 2)),
                0, 0, 0, true,
                List.of(new ItemStack(Items.f_42355_, 1))
        ));
        TASKS.add(new Task(
                List.of(new ItemStack(Items.f_151049_, 32)),
                0, 0, 0, false,
                List.of(new ItemStack(Items.f_42612_, 6))
        ));
        TASKS.add(new Task(
                List.of(new ItemStack(Items.f_151042_, 1)),
                0, 0, 0, true,
                List.of(new ItemStack(Items.f_42415_, 2))
        ));
        TASKS.add(new Task(
                List.of(new ItemStack(Items.f_42779_, 5)),
                0, 0, 0, false,
                List.of(new ItemStack(Items.f_42790_, 1))
        ));
        TASKS.add(new Task(
                List.of(new ItemStack(Items.f_42529_, 3)),
                0, 0, 0, true,
                List.of(new ItemStack(Items.f_42713_, 1))
        ));
        TASKS.add(new Task(
                List.of(new ItemStack(Items.f_42525_, 32)),
                0, 0, 0, false,
                List.of(new ItemStack(Items.f_42690_, 1))
        ));
        TASKS.add(new Task(
                List.of(new ItemStack(Items.f_42730_, 16)),
                0, 0, 0, true,
                List.of(new ItemStack(Items.f_42735_, 1))
        ));
        TASKS.add(new Task(
                List.of(new ItemStack(Items.f_42584_, 8)),
                0, 0, 0, true,
                List.of(new ItemStack(Items.f_42748_, 2))
        ));
        TASKS.add(new Task(
                List.of(new ItemStack(Items.f_220223_, 3)),
                0, 0, 0, true,
                List.of(new ItemStack(Items.f_42518_, 8))
        ));
        // The same requirement of 64 of Items.f_42403_ appears again later with 16 instead of 4 of
        // Items.f_41996_ as reward; since the draw is by index, this requirement comes up with
        // probability 2/59, and each reward with 1/59.
        TASKS.add(new Task(
                List.of(new ItemStack(Items.f_42403_, 64)),
                0, 0, 0, false,
                List.of(new ItemStack(Items.f_41996_, 4))
        ));
        TASKS.add(new Task(
                List.of(new ItemStack(Items.f_41953_, 16)),
                0, 0, 0, false,
                List.of(new ItemStack(Items.f_42718_, 2))
        ));
        TASKS.add(new Task(
                List.of(new ItemStack(Items.f_42502_, 2)),
                0, 0, 0, false,
                List.of(new ItemStack(Items.f_42436_, 1))
        ));
        // The extra parentheses around the rewards list do not change the value passed.
        TASKS.add(new Task(
                List.of(new ItemStack(Items.f_41909_, 64)),
                0, 0, 0, false,
                (List.of(new ItemStack(Items.f_42516_, 32)))
        ));
        TASKS.add(new Task(
                List.of(new ItemStack(Items.f_42516_, 16), new ItemStack(Items.f_42532_, 5)),
                0, 0, 0, false,
                (List.of(new ItemStack(Items.f_42614_, 1)))
        ));
        // Uses the same two item types as an earlier non-urgent entry, at 64 each instead of 32,
        // but is marked urgent and gives a different reward.
        TASKS.add(new Task(
                List.of(new ItemStack(Items.f_151050_, 64), new ItemStack(Items.f_151051_, 64)),
                0, 0, 0, true,
                List.of(new ItemStack(Items.f_42415_, 2), new ItemStack(Items.f_42417_, 6))
        ));
        TASKS.add(new Task(
                List.of(new ItemStack(Items.f_42784_, 12), new ItemStack(Items.f_42786_, 1)),
                0, 0, 0, false,
                List.of(new ItemStack(Items.f_42788_, 3), new ItemStack(Items.f_42436_, 1))
        ));
        TASKS.add(new Task(
                List.of(new ItemStack(Items.f_42417_, 16)),
                0, 0, 0, false,
                List.of(new ItemStack(Items.f_42584_, 6), new ItemStack(Items.f_42755_, 32))
        ));
        TASKS.add(new Task(
                List.of(new ItemStack(Items.f_41999_, 8)),
                0, 0, 0, false,
                List.of(new ItemStack(Items.f_42409_, 1), new ItemStack(Items.f_42054_, 16))
        ));
        TASKS.add(new Task(
                List.of(new ItemStack(Items.f_42528_, 8), new ItemStack(Items.f_41868_, 4)),
                0, 0, 0, true,
                List.of(new ItemStack(Items.f_42695_, 8), new ItemStack(Items.f_42716_, 1))
        ));
        TASKS.add(new Task(
                List.of(new ItemStack(Items.f_41911_, 64)),
                0, 0, 0, false,
                List.of(new ItemStack(Items.f_42340_, 24))
        ));
        TASKS.add(new Task(
                List.of(new ItemStack(Items.f_41951_, 3), new ItemStack(Items.f_41941_, 5)),
                0, 0, 0, true,
                List.of(new ItemStack(Items.f_42618_, 3), new ItemStack(Items.f_42499_, 10))
        ));
        TASKS.add(new Task(
                List.of(new ItemStack(Items.f_42049_, 32), new ItemStack(Items.f_42053_, 10)),
                0, 0, 0, true,
                List.of(new ItemStack(Items.f_42095_, 16), new ItemStack(Items.f_42258_, 8))
        ));
        TASKS.add(new Task(
                List.of(new ItemStack(Items.f_42500_, 32)),
                0, 0, 0, false,
                List.of(new ItemStack(Items.f_42262_, 6))
        ));
        TASKS.add(new Task(
                List.of(new ItemStack(Items.f_42500_, 16), new ItemStack(Items.f_42412_, 32)),
                0, 0, 0, true,
                List.of(new ItemStack(Items.f_42411_, 1), new ItemStack(Items.f_42484_, 6))
        ));
        TASKS.add(new Task(
                List.of(new ItemStack(Items.f_220192_, 32), new ItemStack(Items.f_220224_, 2)),
                0, 0, 0, true,
                List.of(new ItemStack(Items.f_151042_, 1), new ItemStack(Items.f_42779_, 2))
        ));
        TASKS.add(new Task(
                List.of(new ItemStack(Items.f_42452_, 32), new ItemStack(Items.f_42201_, 2)),
                0, 0, 0, false,
                List.of(new ItemStack(Items.f_42363_, 2), new ItemStack(Items.f_42463_, 1))
        ));
        // This requirement of 16 of Items.f_42532_ is repeated later with 2 instead of 1 of
        // Items.f_42614_ as reward, so it gets the same 2/59 versus 1/59 split as the other
        // repeated requirement.
        TASKS.add(new Task(
                List.of(new ItemStack(Items.f_42532_, 16)),
                0, 0, 0, false,
                List.of(new ItemStack(Items.f_42614_, 1), new ItemStack(Items.f_42676_, 1))
        ));
        TASKS.add(new Task(
                List.of(new ItemStack(Items.f_42461_, 20), new ItemStack(Items.f_41832_, 16)),
                0, 0, 0, false,
                List.of(new ItemStack(Items.f_41995_, 12), new ItemStack(Items.f_42484_, 4))
        ));
        TASKS.add(new Task(
                List.of(new ItemStack(Items.f_42403_, 64)),
                0, 0, 0, false,
                List.of(new ItemStack(Items.f_41996_, 16))
        ));
        TASKS.add(new Task(
                List.of(new ItemStack(Items.f_42018_, 64), new ItemStack(Items.f_41904_, 32)),
                0, 0, 0, false,
                List.of(new ItemStack(Items.f_42778_, 5), new ItemStack(Items.f_42025_, 16))
        ));
        TASKS.add(new Task(
                List.of(new ItemStack(Items.f_42200_, 4), new ItemStack(Items.f_42414_, 16)),
                0, 0, 0, false,
                List.of(new ItemStack(Items.f_42770_, 1), new ItemStack(Items.f_41962_, 1))
        ));
        TASKS.add(new Task(
                List.of(new ItemStack(Items.f_42517_, 16), new ItemStack(Items.f_42516_, 32)),
                0, 0, 0, false,
                List.of(new ItemStack(Items.f_41997_, 3), new ItemStack(Items.f_42676_, 1))
        ));
        TASKS.add(new Task(
                List.of(new ItemStack(Items.f_42717_, 1), new ItemStack(Items.f_42412_, 64)),
                0, 0, 0, true,
                List.of(new ItemStack(Items.f_254737_, 1))
        ));
        // An item type can be a resource in one template and a reward in another; this entry gives
        // out the same two item types that an earlier entry asks for.
        TASKS.add(new Task(
                List.of(new ItemStack(Items.f_42499_, 16), new ItemStack(Items.f_42404_, 32)),
                0, 0, 0, false,
                List.of(new ItemStack(Items.f_42405_, 64), new ItemStack(Items.f_42619_, 12))
        ));
        TASKS.add(new Task(
                List.of(new ItemStack(Items.f_42461_, 48)),
                0, 0, 0, false,
                List.of(new ItemStack(Items.f_42199_, 12), new ItemStack(Items.f_41995_, 24))
        ));
        TASKS.add(new Task(
                List.of(new ItemStack(Items.f_41837_, 10), new ItemStack(Items.f_41839_, 10)),
                0, 0, 0, false,
                List.of(new ItemStack(Items.f_41963_, 32), new ItemStack(Items.f_41960_, 4))
        ));
        TASKS.add(new Task(
                List.of(new ItemStack(Items.f_42526_, 10), new ItemStack(Items.f_42527_, 5)),
                0, 0, 0, false,
                List.of(new ItemStack(Items.f_42530_, 16), new ItemStack(Items.f_42531_, 8))
        ));
        TASKS.add(new Task(
                List.of(new ItemStack(Items.f_42503_, 1), new ItemStack(Items.f_42009_, 2)),
                0, 0, 0, false,
                List.of(new ItemStack(Items.f_42618_, 5), new ItemStack(Items.f_42778_, 6))
        ));
        TASKS.add(new Task(
                List.of(new ItemStack(Items.f_42410_, 10), new ItemStack(Items.f_42406_, 10)),
                0, 0, 0, false,
                List.of(new ItemStack(Items.f_42616_, 3))
        ));
        TASKS.add(new Task(
                List.of(new ItemStack(Items.f_42591_, 6), new ItemStack(Items.f_42525_, 12)),
                0, 0, 0, true,
                List.of(new ItemStack(Items.f_42451_, 32), new ItemStack(Items.f_42593_, 4))
        ));
        TASKS.add(new Task(
                List.of(new ItemStack(Items.f_42532_, 16)),
                0, 0, 0, false,
                List.of(new ItemStack(Items.f_42614_, 2), new ItemStack(Items.f_42676_, 1))
        ));
        TASKS.add(new Task(
                List.of(new ItemStack(Items.f_41830_, 64)),
                0, 0, 0, false,
                List.of(new ItemStack(Items.f_41904_, 32), new ItemStack(Items.f_41996_, 2))
        ));
        TASKS.add(new Task(
                List.of(new ItemStack(Items.f_42692_, 64)),
                0, 0, 0, false,
                List.of(new ItemStack(Items.f_42157_, 16))
        ));
        // Last entry; adding or removing templates needs no other change, because getRandomTask
        // bounds its draw with TASKS.size().
        TASKS.add(new Task(
                List.of(new ItemStack(Items.f_42355_, 5)),
                0, 0, 0, true,
                List.of(new ItemStack(Items.f_42354_, 1))
        ));
    }

    /**
     * Calling this changes the world, since the delivery point block is placed before the Task is
     * returned, even if the caller then discards the task. A null player fails with a
     * NullPointerException at the first call on it.
     */
    public static Task getRandomTask(ServerPlayer player) {
        // nextInt(TASKS.size()) yields 0 to 58 for the 59 templates, each equally likely; nextInt
        // would throw on an empty pool, but the static block fills it before any call can run.
        Task templateTask = TASKS.get(RANDOM.nextInt(TASKS.size()));

        // X and Z come from the result of player.m_20183_() through m_123341_() and m_123343_(); Y
        // is not read from the player at all.
        int playerX = player.m_20183_().m_123341_();
        int playerZ = player.m_20183_().m_123343_();

        // nextInt(2001) gives 0 to 2000, so subtracting 1000 gives an offset from -1000 to 1000
        // inclusive; for example, playerX 500 with a draw of 1500 gives 500 + 500 = 1000, and a
        // draw of 0 gives 500 - 1000 = -500.
        int randomX = playerX + (RANDOM.nextInt(2001) - 1000);
        int randomZ = playerZ + (RANDOM.nextInt(2001) - 1000);

        // The height is the constant 70, with no lookup of the terrain at the chosen X and Z.
        int randomY = 70;

        // The block goes into whatever level m_9236_() returns for this player, not into one fixed
        // level.
        Level level = player.m_9236_();
        BlockPos deliveryPointPos = new BlockPos(randomX, randomY, randomZ);

        // Places the state returned by m_49966_() on ModBlocks.DELIVERY_POINT at the chosen
        // position through m_7731_, passing 3 as the last argument; the call's return value is
        // ignored, and this happens before the Task is built.
        level.m_7731_(deliveryPointPos, ModBlocks.DELIVERY_POINT.get().m_49966_(), 3);

        // The new Task takes the template's list objects directly, not copies, together with the
        // template's urgency flag and the freshly drawn coordinates, so the template in TASKS
        // stays unchanged.
        return new Task(
                templateTask.getResources(),
                randomX,
                randomY,
                randomZ,
                templateTask.isUrgent(),
                templateTask.getRewards()
        );
    }
}
