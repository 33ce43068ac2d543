/*
 * Checks what loading the mod registers. It covers the blocks with their block items, the task and
 * ticket items, the board block entity, and the task trader with its attributes and renderer. It
 * also covers the creative tab contents and order, the common config and its defaults, the default
 * task file, a villager trade for the ticket, and the built-in task pool placing a delivery point.
 * Entries are looked up by id in the daily_deliveries namespace that the id helper builds.
 */
package com.evrenor.daily_deliveries;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evrenor.daily_deliveries.block.DeliveryBoardBlock;
import com.evrenor.daily_deliveries.block.entity.DeliveryBoardBlockEntity;
import com.evrenor.daily_deliveries.entity.TaskTraderEntity;
import com.evrenor.daily_deliveries.entity.TaskTraderRenderer;
import com.evrenor.daily_deliveries.item.DailyTaskItem;
import com.evrenor.daily_deliveries.item.TaskTicketItem;
import com.evrenor.daily_deliveries.registry.ModCreativeModeTabs;
import com.evrenor.daily_deliveries.registry.TaskRegistry;
import com.evrenor.daily_deliveries.tasks.TaskJsonManager;

import com.google.gson.JsonParser;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;

import org.junit.jupiter.api.Test;

import standin.Loader;
import standin.Server;

class ModLoadingTest {

    private static ResourceLocation id(String path) {
        return new ResourceLocation("daily_deliveries", path);
    }

    @Test
    void loadingTheModRegistersEverythingAndLoadsTheDefaultTasks() throws Exception {
        Server server = Worlds.server();

        // Each of the four blocks needs an item under the same id whose block is that very block,
        // which the ModBlocks helper provides.
        for (String block : List.of("delivery_board", "delivery_point", "golden_delivery_point", "magic_delivery_point")) {
            Item item = BuiltInRegistries.f_257033_.m_6612_(id(block)).orElseThrow();
            assertEquals(BuiltInRegistries.BLOCK.m_6612_(id(block)).orElseThrow(), ((BlockItem) item).getBlock());
        }
        assertInstanceOf(DeliveryBoardBlock.class, BuiltInRegistries.BLOCK.m_6612_(id("delivery_board")).orElseThrow());
        assertInstanceOf(DailyTaskItem.class, BuiltInRegistries.f_257033_.m_6612_(id("daily_task")).orElseThrow());
        assertInstanceOf(TaskTicketItem.class, BuiltInRegistries.f_257033_.m_6612_(id("task_ticket")).orElseThrow());

        server.run("setblock 0 64 0 daily_deliveries:delivery_board");
        assertInstanceOf(DeliveryBoardBlockEntity.class, server.level.m_7702_(new BlockPos(0, 64, 0)));
        assertTrue(BuiltInRegistries.BLOCK_ENTITY_TYPE.m_6612_(id("delivery_board")).isPresent());

        EntityType<?> trader = BuiltInRegistries.ENTITY_TYPE.m_6612_(id("task_trader")).orElseThrow();
        // The trader type must have default attributes, with 20.0 expected for this one.
        assertEquals(20.0, DefaultAttributes.get(trader).getValue(Attributes.f_22276_));
        assertInstanceOf(TaskTraderEntity.class, trader.create(server.level));

        // Maps the tab's stacks to item id paths, so the expected list below fixes both contents
        // and order.
        List<String> tab = ModCreativeModeTabs.MOD_TAB.get().getDisplayItems().stream()
                .map(stack -> BuiltInRegistries.f_257033_.getKey(stack.m_41720_()).path()).toList();
        assertEquals(List.of("daily_task", "delivery_board", "delivery_point", "golden_delivery_point",
                "magic_delivery_point", "task_ticket"), tab);
        assertEquals(ModCreativeModeTabs.MOD_TAB.get(), BuiltInRegistries.CREATIVE_MODE_TAB.m_6612_(id("mod_tab")).orElseThrow());

        // Only the first registered config is checked, and it must be the COMMON one for this mod
        // id.
        ModConfig config = ModLoadingContext.CONFIGS.get(0);
        assertEquals(ModConfig.Type.COMMON, config.type());
        assertEquals("daily_deliveries", config.modId());
        // The spec's values, in definition order, must be the defaults 10 and 30 from Config.
        assertEquals(List.of(10, 30), config.spec().getValues().stream().map(v -> v.get()).toList());

        // The written default file and the loaded list both hold 42 entries, so a file entry that
        // fails to load shows up as a mismatch.
        assertEquals(42, JsonParser.parseString(Files.readString(Worlds.TASK_FILE)).getAsJsonArray().size());
        // Reads the private static field named tasks by reflection, so renaming that field in
        // TaskJsonManager breaks this test.
        Field tasks = TaskJsonManager.class.getDeclaredField("tasks");
        tasks.setAccessible(true);
        assertEquals(42, ((List<?>) tasks.get(null)).size());
    }

    @Test
    void theTaskTraderRendererIsRegisteredAndItsTextureExists() throws Exception {
        Server server = Worlds.server();
        EntityType<?> trader = BuiltInRegistries.ENTITY_TYPE.m_6612_(id("task_trader")).orElseThrow();

        // Loader.RENDERERS holds what ClientModEvents registered, and the renderer is asked for a
        // freshly created trader's texture.
        ResourceLocation texture = ((TaskTraderRenderer) Loader.RENDERERS.get(trader))
                .m_5478_((TaskTraderEntity) trader.create(server.level));

        assertEquals(id("textures/entity/task_trader.png"), texture);
        assertNotNull(getClass().getClassLoader().getResource("assets/daily_deliveries/textures/entity/task_trader.png"));
        assertTrue(server.level.seen.stream().noneMatch(line -> line.startsWith("[missing texture]")));
    }

    @Test
    void cartographersSellATaskTicketForTwoEmeraldsAtLevelTwo() throws Exception {
        Worlds.server();

        // Level 2 of that profession must hold exactly one listing, the mod's ticket trade.
        List<VillagerTrades.ItemListing> levelTwo = Loader.TRADES.get(VillagerProfession.f_35588_).get(2);
        assertEquals(1, levelTwo.size());
        // getOffer receives null for both arguments, so the listing must build its offer without
        // them.
        MerchantOffer offer = levelTwo.get(0).getOffer(null, null);
        assertEquals("2 Emerald", offer.getBaseCostA().toString());
        assertEquals("1 Task Ticket", offer.getResult().toString());
        // The offer allows 10 uses and gives 5 xp.
        assertEquals(List.of(10, 5), List.of(offer.getMaxUses(), offer.getXp()));

        // Walks every profession at levels 1 to 5 to check that the ticket trade is added to that
        // one slot and nowhere else.
        for (VillagerProfession profession : VillagerProfession.ALL) {
            for (int level = 1; level <= 5; level++) {
                boolean added = profession == VillagerProfession.f_35588_ && level == 2;
                assertEquals(added ? 1 : 0, Loader.TRADES.get(profession).get(level).size(), profession + " level " + level);
            }
        }
    }

    @Test
    void theBuiltInPoolPlacesADeliveryPointAtTheReturnedTask() throws Exception {
        Server server = Worlds.server();
        // The player is moved far from the origin, so the bound below is measured from the player,
        // not from 0, 0.
        server.run("tp 5000 64 -3000");

        Task task = TaskRegistry.getRandomTask(server.player);

        // The pool itself places a plain delivery_point at the returned coordinates.
        assertEquals("daily_deliveries:delivery_point", Worlds.blockAt(server, new BlockPos(task.getX(), task.getY(), task.getZ())));
        // The built-in pool uses Y 70, while tasks from the JSON file land at Y 75 in
        // TaskFileTest.
        assertEquals(70, task.getY());
        // With the player at 5000, -3000, both |x - 5000| and |z + 3000| must be at most 1000.
        assertTrue(Math.abs(task.getX() - 5000) <= 1000 && Math.abs(task.getZ() + 3000) <= 1000, task.toString());
        assertTrue(!task.getResources().isEmpty() && !task.getRewards().isEmpty());
        ItemStack first = task.getResources().get(0);
        assertTrue(first.m_41613_() > 0 && first.m_41720_() != Items.AIR);
    }
}
