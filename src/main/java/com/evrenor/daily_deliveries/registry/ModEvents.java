/*
 * Handles three game events for the delivery mod. When a player wakes on the server, every
 * delivery board in a box around them that has no task is given a random task. A pillager killed
 * by a player may drop a task ticket. One villager profession gains a level-2 trade that sells a
 * ticket for two of a fixed item.
 */
package com.evrenor.daily_deliveries.registry;

import com.evrenor.daily_deliveries.block.entity.DeliveryBoardBlockEntity;
import com.evrenor.daily_deliveries.tasks.Task;
import com.evrenor.daily_deliveries.tasks.TaskJsonManager;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerWakeUpEvent;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "daily_deliveries")
public class ModEvents {

    /**
     * One shared generator serves every ticket-drop roll.
     */
    private static final Random RANDOM = new Random();

    @SubscribeEvent
    public static void onPlayerWakeUp(PlayerWakeUpEvent event) {
        if (!event.getEntity().m_9236_().f_46443_) { // Убедилось, что код выполняется только на сервере
            // This cast depends on the client-side check above, which lets only server levels
            // through.
            final ServerLevel level = (ServerLevel) event.getEntity().m_9236_();
            final BlockPos playerPos = event.getEntity().m_20183_();
            // With radius 128 and ±20 height the box spans 257 × 41 × 257 positions, which is
            // 2,708,009 block entity lookups per wake-up.
            final int radius = 128; // Радиус поиска DeliveryBoardBlockEntity

            // Перебираем блоки вокруг игрока (по высоте ±20 блоков)
            BlockPos.m_121990_(
                            playerPos.m_7918_(-radius, -20, -radius),
                            playerPos.m_7918_(radius, 20, radius)
                    )
                    .filter(pos -> level.m_7702_(pos) instanceof DeliveryBoardBlockEntity)
                    .forEach(pos -> {
                        DeliveryBoardBlockEntity board = (DeliveryBoardBlockEntity) level.m_7702_(pos);

                        // Boards that already hold a task are skipped, so a task stays until it is
                        // cleared. A null from getRandomTask leaves the board empty until the next
                        // wake-up.
                        if (board.getCurrentTask() == null) {
                            Task task = TaskJsonManager.getRandomTask((ServerPlayer) event.getEntity());
                            if (task != null) {
                                board.setCurrentTask(task);
                                board.m_6596_(); // Обновляем BlockEntity
                            }
                        }
                    });
        }
    }

    @SubscribeEvent
    public static void onPillagerDeath(LivingDeathEvent event) {
        Entity attacker = event.getSource().m_7639_();
        // Only deaths credited to a player can roll a ticket, so kills by mobs or the environment
        // never drop one.
        if (attacker instanceof Player player) {
            // nextInt(100) yields 0 to 99 and the test passes for 0 to 50, which is 51 of the 100
            // values.
            if (event.getEntity() instanceof Pillager && RANDOM.nextInt(100) <= 50) { // шанс около 50%
                ItemStack taskTicket = new ItemStack(ModItems.TASK_TICKET_ITEM.get());
                event.getEntity().m_19983_(taskTicket);
            }
        }
    }

    @SubscribeEvent
    public static void addCustomTrades(VillagerTradesEvent event) {
        // Only this one profession gets the trade; events for every other profession pass through
        // unchanged.
        if (event.getType() == VillagerProfession.f_35588_) {
            Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = event.getTrades();


            // Key 2 is the trade level. The listing ignores trader and random, so every offer it
            // creates has the same counts, uses, experience and price multiplier.
            trades.get(2).add((trader, random) ->
                    new MerchantOffer(
                            new ItemStack(Items.f_42616_, 2), // 2 изумруда
                            new ItemStack(ModItems.TASK_TICKET_ITEM.get(), 1),        // 1 Task Ticket
                            10,  // Макс. количество использований
                            5,   // Опыт за торговлю
                            0.035f // Множитель изменения цены
                    )
            );
        }
    }
}
