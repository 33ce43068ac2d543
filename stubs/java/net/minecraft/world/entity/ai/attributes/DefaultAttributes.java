// Stand-in for Minecraft 1.20.1 (not the game's code): the attributes of each living entity type, the game's own and those Forge's event adds.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;

public class DefaultAttributes {
    private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>(Map.of(
            EntityType.PLAYER, Mob.m_21552_().m_22268_(Attributes.f_22279_, 0.1D).m_22265_(),
            EntityType.PILLAGER, Mob.m_21552_().m_22268_(Attributes.f_22276_, 24.0D).m_22268_(Attributes.f_22279_, 0.35D).m_22265_()));

    public static AttributeSupplier get(EntityType<?> type) {
        AttributeSupplier supplier = SUPPLIERS.get(type);
        if (supplier == null) {
            throw new IllegalStateException("No attributes registered for entity type " + BuiltInRegistries.ENTITY_TYPE.getKey(type));
        }
        return supplier;
    }

    public static void putAll(Map<EntityType<?>, AttributeSupplier> added) {
        SUPPLIERS.putAll(added);
    }
}
