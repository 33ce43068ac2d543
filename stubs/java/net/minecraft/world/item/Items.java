// Stand-in for Minecraft 1.20.1 (not the game's code): the items the mod names, registered by id.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Items {
    public static final Item AIR = register("air");
    public static final Item f_151042_ = register("sculk_sensor"); // SCULK_SENSOR
    public static final Item f_151049_ = register("amethyst_shard"); // AMETHYST_SHARD
    public static final Item f_151050_ = register("raw_iron"); // RAW_IRON
    public static final Item f_151051_ = register("raw_copper"); // RAW_COPPER
    public static final Item f_220192_ = register("sculk"); // SCULK
    public static final Item f_220223_ = register("frogspawn"); // FROGSPAWN
    public static final Item f_220224_ = register("echo_shard"); // ECHO_SHARD
    public static final Item f_254737_ = register("iron_golem_spawn_egg"); // IRON_GOLEM_SPAWN_EGG
    public static final Item f_41830_ = register("sand"); // SAND
    public static final Item f_41832_ = register("gravel"); // GRAVEL
    public static final Item f_41837_ = register("oak_log"); // OAK_LOG
    public static final Item f_41839_ = register("birch_log"); // BIRCH_LOG
    public static final Item f_41868_ = register("sea_pickle"); // SEA_PICKLE
    public static final Item f_41904_ = register("glass"); // GLASS
    public static final Item f_41909_ = register("sugar_cane"); // SUGAR_CANE
    public static final Item f_41911_ = register("bamboo"); // BAMBOO
    public static final Item f_41912_ = register("gold_block"); // GOLD_BLOCK
    public static final Item f_41913_ = register("iron_block"); // IRON_BLOCK
    public static final Item f_41941_ = register("blue_orchid"); // BLUE_ORCHID
    public static final Item f_41951_ = register("wither_rose"); // WITHER_ROSE
    public static final Item f_41953_ = register("red_mushroom"); // RED_MUSHROOM
    public static final Item f_41960_ = register("crafting_table"); // CRAFTING_TABLE
    public static final Item f_41962_ = register("furnace"); // FURNACE
    public static final Item f_41963_ = register("ladder"); // LADDER
    public static final Item f_41995_ = register("bricks"); // BRICKS
    public static final Item f_41996_ = register("tnt"); // TNT
    public static final Item f_41997_ = register("bookshelf"); // BOOKSHELF
    public static final Item f_41999_ = register("obsidian"); // OBSIDIAN
    public static final Item f_42009_ = register("chest"); // CHEST
    public static final Item f_42018_ = register("stone_bricks"); // STONE_BRICKS
    public static final Item f_42025_ = register("iron_bars"); // IRON_BARS
    public static final Item f_42028_ = register("melon"); // MELON
    public static final Item f_42049_ = register("soul_sand"); // SOUL_SAND
    public static final Item f_42053_ = register("soul_torch"); // SOUL_TORCH
    public static final Item f_42054_ = register("glowstone"); // GLOWSTONE
    public static final Item f_42095_ = register("nether_bricks"); // NETHER_BRICKS
    public static final Item f_42153_ = register("redstone_block"); // REDSTONE_BLOCK
    public static final Item f_42157_ = register("quartz_block"); // QUARTZ_BLOCK
    public static final Item f_42199_ = register("terracotta"); // TERRACOTTA
    public static final Item f_42200_ = register("coal_block"); // COAL_BLOCK
    public static final Item f_42201_ = register("packed_ice"); // PACKED_ICE
    public static final Item f_42258_ = register("magma_block"); // MAGMA_BLOCK
    public static final Item f_42262_ = register("bone_block"); // BONE_BLOCK
    public static final Item f_42279_ = register("turtle_egg"); // TURTLE_EGG
    public static final Item f_42340_ = register("scaffolding"); // SCAFFOLDING
    public static final Item f_42350_ = register("repeater"); // REPEATER
    public static final Item f_42354_ = register("turtle_helmet"); // TURTLE_HELMET
    public static final Item f_42355_ = register("scute"); // SCUTE
    public static final Item f_42363_ = register("blue_ice"); // BLUE_ICE
    public static final Item f_42364_ = register("conduit"); // CONDUIT
    public static final Item f_42386_ = register("iron_axe"); // IRON_AXE
    public static final Item f_42401_ = register("string"); // STRING
    public static final Item f_42403_ = register("gunpowder"); // GUNPOWDER
    public static final Item f_42404_ = register("wheat_seeds"); // WHEAT_SEEDS
    public static final Item f_42405_ = register("wheat"); // WHEAT
    public static final Item f_42406_ = register("bread"); // BREAD
    public static final Item f_42409_ = register("flint_and_steel"); // FLINT_AND_STEEL
    public static final Item f_42410_ = register("apple"); // APPLE
    public static final Item f_42411_ = register("bow"); // BOW
    public static final Item f_42412_ = register("arrow"); // ARROW
    public static final Item f_42414_ = register("charcoal"); // CHARCOAL
    public static final Item f_42415_ = register("diamond"); // DIAMOND
    public static final Item f_42417_ = register("gold_ingot"); // GOLD_INGOT
    public static final Item f_42418_ = register("netherite_ingot"); // NETHERITE_INGOT
    public static final Item f_42419_ = register("netherite_scrap"); // NETHERITE_SCRAP
    public static final Item f_42436_ = register("golden_apple"); // GOLDEN_APPLE
    public static final Item f_42451_ = register("redstone"); // REDSTONE
    public static final Item f_42452_ = register("snowball"); // SNOWBALL
    public static final Item f_42460_ = register("brick"); // BRICK
    public static final Item f_42461_ = register("clay_ball"); // CLAY_BALL
    public static final Item f_42463_ = register("leather_boots"); // LEATHER_BOOTS
    public static final Item f_42484_ = register("flint"); // FLINT
    public static final Item f_42499_ = register("bone_meal"); // BONE_MEAL
    public static final Item f_42500_ = register("bone"); // BONE
    public static final Item f_42502_ = register("cake"); // CAKE
    public static final Item f_42503_ = register("white_bed"); // WHITE_BED
    public static final Item f_42516_ = register("paper"); // PAPER
    public static final Item f_42517_ = register("book"); // BOOK
    public static final Item f_42518_ = register("slime_ball"); // SLIME_BALL
    public static final Item f_42525_ = register("glowstone_dust"); // GLOWSTONE_DUST
    public static final Item f_42526_ = register("cod"); // COD
    public static final Item f_42527_ = register("salmon"); // SALMON
    public static final Item f_42528_ = register("tropical_fish"); // TROPICAL_FISH
    public static final Item f_42529_ = register("pufferfish"); // PUFFERFISH
    public static final Item f_42530_ = register("cooked_cod"); // COOKED_COD
    public static final Item f_42531_ = register("cooked_salmon"); // COOKED_SALMON
    public static final Item f_42532_ = register("ink_sac"); // INK_SAC
    public static final Item f_42534_ = register("lapis_lazuli"); // LAPIS_LAZULI
    public static final Item f_42543_ = register("brewing_stand"); // BREWING_STAND
    public static final Item f_42583_ = register("rotten_flesh"); // ROTTEN_FLESH
    public static final Item f_42584_ = register("ender_pearl"); // ENDER_PEARL
    public static final Item f_42585_ = register("blaze_rod"); // BLAZE_ROD
    public static final Item f_42586_ = register("ghast_tear"); // GHAST_TEAR
    public static final Item f_42588_ = register("nether_wart"); // NETHER_WART
    public static final Item f_42589_ = register("potion"); // POTION
    public static final Item f_42591_ = register("spider_eye"); // SPIDER_EYE
    public static final Item f_42593_ = register("blaze_powder"); // BLAZE_POWDER
    public static final Item f_42612_ = register("experience_bottle"); // EXPERIENCE_BOTTLE
    public static final Item f_42614_ = register("writable_book"); // WRITABLE_BOOK
    public static final Item f_42616_ = register("emerald"); // EMERALD
    public static final Item f_42618_ = register("flower_pot"); // FLOWER_POT
    public static final Item f_42619_ = register("carrot"); // CARROT
    public static final Item f_42620_ = register("potato"); // POTATO
    public static final Item f_42676_ = register("map"); // MAP
    public static final Item f_42677_ = register("golden_carrot"); // GOLDEN_CARROT
    public static final Item f_42690_ = register("enchanted_book"); // ENCHANTED_BOOK
    public static final Item f_42692_ = register("quartz"); // QUARTZ
    public static final Item f_42695_ = register("prismarine_shard"); // PRISMARINE_SHARD
    public static final Item f_42713_ = register("trident"); // TRIDENT
    public static final Item f_42715_ = register("nautilus_shell"); // NAUTILUS_SHELL
    public static final Item f_42716_ = register("heart_of_the_sea"); // HEART_OF_THE_SEA
    public static final Item f_42717_ = register("crossbow"); // CROSSBOW
    public static final Item f_42718_ = register("suspicious_stew"); // SUSPICIOUS_STEW
    public static final Item f_42730_ = register("chorus_fruit"); // CHORUS_FRUIT
    public static final Item f_42733_ = register("beetroot_seeds"); // BEETROOT_SEEDS
    public static final Item f_42735_ = register("dragon_breath"); // DRAGON_BREATH
    public static final Item f_42741_ = register("elytra"); // ELYTRA
    public static final Item f_42748_ = register("shulker_shell"); // SHULKER_SHELL
    public static final Item f_42755_ = register("blackstone"); // BLACKSTONE
    public static final Item f_42770_ = register("blast_furnace"); // BLAST_FURNACE
    public static final Item f_42778_ = register("lantern"); // LANTERN
    public static final Item f_42779_ = register("soul_lantern"); // SOUL_LANTERN
    public static final Item f_42780_ = register("sweet_berries"); // SWEET_BERRIES
    public static final Item f_42784_ = register("honeycomb"); // HONEYCOMB
    public static final Item f_42786_ = register("beehive"); // BEEHIVE
    public static final Item f_42788_ = register("honey_block"); // HONEY_BLOCK
    public static final Item f_42790_ = register("lodestone"); // LODESTONE
    public static final Item f_42792_ = register("ancient_debris"); // ANCIENT_DEBRIS

    static {
        // the other ids in the mod's default task file
        for (String id : List.of("baked_potato", "beacon", "chicken", "coal", "cobblestone", "cooked_beef", "cooked_chicken", "cooked_porkchop",
                "diamond_pickaxe", "fermented_spider_eye", "honey_bottle", "iron_ingot", "iron_ore", "iron_pickaxe", "lava_bucket", "oak_planks",
                "oak_slab", "observer", "porkchop", "shroomlight", "stone", "stone_pickaxe", "stone_slab")) {
            // These ids get no field here, unlike the game's Items class, which has a field for
            // each, so they can be found only by looking up their id in the registry.
            register(id);
        }
    }

    /**
     * Every id gets a plain Item with default properties, where the game registers block items as
     * BlockItem and others under their own classes with their own stack sizes, so none of these
     * items is a BlockItem or appears in its block map.
     */
    private static Item register(String id) {
        return BuiltInRegistries.f_257033_.register(new ResourceLocation(id), new Item(new Item.Properties()));
    }
}
