// Stand-in for Minecraft 1.20.1 (not the game's code): an entity with health, attributes and effects; it needs registered attributes to exist.
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

public abstract class LivingEntity extends Entity {
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private float health;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        health = (float) DefaultAttributes.get(type).getValue(Attributes.f_22276_);
    }

    public float getHealth() {
        return health;
    }

    public Map<MobEffect, MobEffectInstance> getActiveEffects() {
        return effects;
    }

    /**
     * Any effect of the same kind is replaced outright, while the game merges them and keeps the
     * stronger or longer one.
     */
    public boolean m_7292_(MobEffectInstance effect) {
        effects.put(effect.getEffect(), effect);
        m_9236_().report("[effect] " + getName().getString() + " gets " + effect);
        return true;
    }

    /** Takes the damage; at no health left the entity dies, which Forge announces with LivingDeathEvent. */
    public boolean m_6469_(DamageSource source, float amount) {
        if (isRemoved() || health <= 0) {
            return false;
        }
        health = Math.max(0, health - amount);
        if (health == 0) {
            // Removal follows even if the event is cancelled, while the game lets cancelling
            // prevent the death.
            MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source));
            m_9236_().report("[death] " + getName().getString() + " dies");
            m_146870_();
        }
        return true;
    }
}
