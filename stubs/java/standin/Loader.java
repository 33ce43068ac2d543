// Stand-in for Forge 47's mod loader (not Forge's code): loads the mod the way Forge does.
package standin;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.locale.Language;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public final class Loader {
    /** The trades of each profession by level, as the mods left them. */
    public static final Map<VillagerProfession, Int2ObjectMap<List<VillagerTrades.ItemListing>>> TRADES = new LinkedHashMap<>();
    public static final Map<EntityType<?>, EntityRenderer<?>> RENDERERS = new LinkedHashMap<>();
    private static Map<EntityType<?>, EntityRendererProvider<?>> rendererProviders;
    private static Object mod;

    private Loader() {
    }

    /** Loads the mod whose META-INF/mods.toml is on the class path, once; returns its instance. */
    public static synchronized Object load() throws Exception {
        if (mod != null) {
            return mod;
        }
        // the game's bootstrap: its own registries are filled before any mod loads
        for (Class<?> game : List.of(Items.class, Blocks.class, EntityType.class, VillagerProfession.class)) {
            Class.forName(game.getName(), true, game.getClassLoader());
        }
        Language.load("minecraft");

        List<Class<?>> classes = modClasses();
        Class<?> modClass = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class)).findFirst()
                .orElseThrow(() -> new IllegalStateException("No @Mod class beside META-INF/mods.toml"));
        String modId = modClass.getAnnotation(Mod.class).value();
        Language.load(modId);

        IEventBus modBus = IEventBus.create();
        FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(modBus));
        ModLoadingContext.get().activeModId = modId;
        Object instance = modClass.getConstructor().newInstance();
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
            // The dist list in the annotation is ignored here, so a client-only subscriber is
            // registered too; Forge registers a subscriber only when its dist list holds the side
            // that is running.
            if (subscriber != null && (subscriber.modid().isEmpty() || subscriber.modid().equals(modId))) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
            }
        }

        BuiltInRegistries.ALL.forEach(registry -> modBus.post(new RegisterEvent(registry)));
        Map<EntityType<?>, AttributeSupplier> attributes = new HashMap<>();
        modBus.post(new EntityAttributeCreationEvent(attributes));
        DefaultAttributes.putAll(attributes);
        modBus.post(new FMLCommonSetupEvent());
        EntityRenderersEvent.RegisterRenderers renderers = new EntityRenderersEvent.RegisterRenderers();
        modBus.post(renderers);
        rendererProviders = renderers.providers;

        for (VillagerProfession profession : VillagerProfession.ALL) {
            // Each level's list starts empty here, so mods see only trades that other listeners
            // added; Forge fills each list with the profession's vanilla trades before posting the
            // event.
            Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = new Int2ObjectOpenHashMap<>();
            for (int level = 1; level <= 5; level++) {
                trades.put(level, new ArrayList<>());
            }
            MinecraftForge.EVENT_BUS.post(new VillagerTradesEvent(trades, profession));
            TRADES.put(profession, trades);
        }
        mod = instance;
        return mod;
    }

    /** Every class in the folder that holds META-INF/mods.toml, as Forge scans the mod's file. */
    private static List<Class<?>> modClasses() throws Exception {
        URL toml = Loader.class.getClassLoader().getResource("META-INF/mods.toml");
        if (toml == null) {
            throw new IllegalStateException("No META-INF/mods.toml on the class path");
        }
        // This path only resolves when mods.toml lies in a folder on disk, two levels below the
        // class root; Forge also scans packed mod jars.
        Path root = Path.of(toml.toURI()).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, Loader.class.getClassLoader()));
            }
        }
        return classes;
    }

    /**
     * Creates each registered entity renderer, as the client does when it loads its resources, and
     * reports one whose texture is missing from the resources.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void bakeRenderers(Level level) {
        rendererProviders.forEach((type, provider) -> {
            EntityRenderer renderer = provider.create(new EntityRendererProvider.Context());
            RENDERERS.put(type, renderer);
            ResourceLocation texture = renderer.m_5478_((Entity) type.create(level));
            if (Loader.class.getClassLoader().getResource("assets/" + texture.namespace() + "/" + texture.path()) == null) {
                level.report("[missing texture] " + texture + " for " + BuiltInRegistries.ENTITY_TYPE.getKey(type));
            }
        });
    }
}
