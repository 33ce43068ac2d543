// Stand-in for Minecraft 1.20.1 (not the game's code): the item of a block, which places the block.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
        BY_BLOCK.put(block, this);
    }

    public Block getBlock() {
        return block;
    }

    @Override
    public String getDescriptionId() {
        return block.getDescriptionId();
    }

    /** Sets the block's placement state at the clicked position and uses up one item. */
    public boolean place(BlockPlaceContext context) {
        BlockState state = block.m_5573_(context);
        if (state == null || !context.level().m_7731_(context.pos(), state, 11)) {
            return false;
        }
        context.stack().m_41774_(1);
        return true;
    }
}
