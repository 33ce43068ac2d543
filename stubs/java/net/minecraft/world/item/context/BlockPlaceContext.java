// Stand-in for Minecraft 1.20.1 (not the game's code): where and by whom a block item is placed.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public record BlockPlaceContext(Player player, ItemStack stack, BlockPos pos) {
    public Level level() {
        return player.m_9236_();
    }

    /** The way the player faces. */
    public Direction m_8125_() {
        return player.getDirection();
    }
}
