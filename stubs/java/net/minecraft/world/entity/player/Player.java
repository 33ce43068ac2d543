// Stand-in for Minecraft 1.20.1 (not the game's code): a player with an inventory; chat sent to the player is reported.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();

    protected Player(Level level) {
        super(EntityType.PLAYER, level);
    }

    public Inventory m_150109_() {
        return inventory;
    }

    public ItemStack m_21205_() {
        return inventory.m_8020_(inventory.f_35977_);
    }

    /** The off hand holds nothing here. */
    public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? m_21205_() : ItemStack.f_41583_;
    }

    @Override
    public void m_213846_(Component message) {
        m_9236_().report("[chat] " + message.getString());
    }
}
