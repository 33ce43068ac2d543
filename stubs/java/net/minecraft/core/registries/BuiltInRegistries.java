// Stand-in for Minecraft 1.20.1 (not the game's code): the game's registries.
package net.minecraft.core.registries;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

/**
 * Only five registries exist here, while the game has many more, such as sounds, particles and
 * effects, so byKey throws for any other key.
 */
public class BuiltInRegistries {
    public static final Registry<Block> BLOCK = new Registry<>(Registries.key("block"));
    public static final Registry<Item> f_257033_ = new Registry<>(Registries.key("item"));
    public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = new Registry<>(Registries.key("block_entity_type"));
    public static final Registry<EntityType<?>> ENTITY_TYPE = new Registry<>(Registries.key("entity_type"));
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = new Registry<>(Registries.f_279569_);
    /** In the order their contents are registered. */
    public static final List<Registry<?>> ALL = List.of(BLOCK, f_257033_, BLOCK_ENTITY_TYPE, ENTITY_TYPE, CREATIVE_MODE_TAB);

    @SuppressWarnings("unchecked")
    public static <T> Registry<T> byKey(ResourceKey<? extends Registry<T>> key) {
        return (Registry<T>) ALL.stream().filter(r -> r.key.equals(key)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("No registry " + key.location()));
    }
}
