/*
 * Game-bus handlers that share one Random. On each server-side wake-up they spawn a task trader
 * near the player. They sometimes drop a task ticket when a player kills a pillager, and they add
 * a ticket trade to level-2 cartographers.
 */
package com.evrenor.registry;

import com.evrenor.entity.TaskTraderEntity;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.ItemCost;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.player.PlayerWakeUpEvent;
import net.neoforged.neoforge.event.village.VillagerTradesEvent;

@EventBusSubscriber (modid = "daily_deliveries", bus = EventBusSubscriber.Bus.GAME)
public class ModEvents {
    private static final Random RANDOM = new Random();

    @SubscribeEvent
    public static void onPlayerWakeUp(PlayerWakeUpEvent event) {
        Player player = event.getEntity();
        // Only the server spawns entities; on the client the level cannot be cast to ServerLevel.
        if (!player.level().isClientSide) {
            ServerLevel level = (ServerLevel) player.level();

            // Generate random coordinates near the player
            double angle = RANDOM.nextDouble() * 2 * Math.PI;
            // The distance ranges from 0 to 14 blocks, and the angle is uniform, so the spawn
            // point lies in a disc around the player.
            int distance = RANDOM.nextInt(15);
            // The int cast truncates toward zero. For x = 10.5, distance 10 and angle 0 this gives
            // 20.
            int x = (int) (player.getX() + distance * Math.cos(angle));
            int z = (int) (player.getZ() + distance * Math.sin(angle));

            // Get the Y position based on terrain
            int y = level.getHeightmapPos(Heightmap.Types.WORLD_SURFACE, new BlockPos(x, 70, z)).getY();

            BlockPos spawnPos = new BlockPos(x, y, z);

            // A new trader is spawned on every wake-up event, so each waking player adds one more
            // trader.
            TaskTraderEntity trader = new TaskTraderEntity(ModEntities.TASK_TRADER.get(), level);
            // The yaw is random from 0 to 360 degrees, and the pitch is level.
            trader.moveTo(spawnPos.getX(), spawnPos.getY(), spawnPos.getZ(), RANDOM.nextFloat() * 360F, 0.0F);
            level.addFreshEntityWithPassengers(trader);
        }
    }

    @SubscribeEvent
    public static void onPillagerDeath(LivingDeathEvent event){
        // Check if the killer is a player
        if (event.getSource().getEntity() instanceof Player player &&
        event.getEntity() instanceof Pillager &&
        RANDOM.nextInt(100) <= 30) { // 31% drop chance

            ItemStack taskTicket = new ItemStack(ModItems.TASK_TICKET_ITEM.get());

            Entity mob = event.getEntity();
            // The ticket drops at the pillager's position, not at the killer's.
            mob.spawnAtLocation(taskTicket);
        }
    }

    @SubscribeEvent
    public static void addCustomTrades(VillagerTradesEvent event) {
        // This event fires per profession, and only cartographers get the extra listing.
        if (event.getType() == VillagerProfession.CARTOGRAPHER) {
            Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = event.getTrades();

            // Add trades at level 2
            trades.get(2).add((trader, random) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD, 2),// Ems required
                    new ItemStack(ModItems.TASK_TICKET_ITEM.get(), 1), // 1 item listed
                    10, // Max uses
                    5, // Villager EXP
                    0.035f // Price multiplier
            ));
        }
    }
}
