// Stand-in for Minecraft 1.20.1 (not the game's code): a flat world of block states, block entities and entities; what the player would see or
// hear in it is reported in seen.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Unlike the game's Level, a position never set reads as a flat world, grass below GROUND and air
 * from it up, and sights and sounds only go into seen.
 */
public abstract class Level {
    /** The ground: grass below this height, air from it up. */
    public static final int GROUND = 64;
    public final boolean f_46443_;
    public RandomSource f_46441_ = RandomSource.create();
    public final List<String> seen = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();

    protected Level(boolean isClientSide) {
        this.f_46443_ = isClientSide;
    }

    public void report(String line) {
        seen.add(line);
    }

    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, (pos.y() < GROUND ? Blocks.GRASS_BLOCK : Blocks.AIR).m_49966_());
    }

    /** Sets the state; a new block that is an EntityBlock gets its block entity, a replaced one loses it. */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockState old = m_8055_(pos);
        if (old.equals(state)) {
            return false;
        }
        // The flags argument is ignored here, while the game uses it to choose neighbour updates
        // and client sync.
        blocks.put(pos, state);
        if (old.m_60734_() != state.m_60734_()) {
            blockEntities.remove(pos);
            if (state.m_60734_() instanceof EntityBlock block) {
                BlockEntity blockEntity = block.m_142194_(pos, state);
                if (blockEntity != null) {
                    setBlockEntity(blockEntity);
                }
            }
        }
        report("[block] " + state + " at " + pos);
        return true;
    }

    public boolean m_46597_(BlockPos pos, BlockState state) {
        return m_7731_(pos, state, 3);
    }

    public boolean m_46961_(BlockPos pos, boolean dropBlock) {
        BlockState old = m_8055_(pos);
        if (old.m_60734_() == Blocks.AIR) {
            return false;
        }
        if (dropBlock) {
            // Drops the block's own item, where the game rolls the block's loot table and also
            // shows break particles.
            m_7967_(new ItemEntity(this, pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5, new ItemStack(old.m_60734_())));
        }
        return m_7731_(pos, Blocks.AIR.m_49966_(), 3);
    }

    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public void setBlockEntity(BlockEntity blockEntity) {
        blockEntity.setLevel(this);
        blockEntities.put(blockEntity.getBlockPos(), blockEntity);
    }

    public List<BlockEntity> getBlockEntities() {
        return new ArrayList<>(blockEntities.values());
    }

    public boolean m_7967_(Entity entity) {
        entities.add(entity);
        if (entity instanceof ItemEntity item) {
            report(String.format("[drop] %s at %.1f %.1f %.1f", item, item.m_20185_(), item.m_20186_(), item.m_20189_()));
        }
        return true;
    }

    /** The entities that are still in the level. */
    public List<Entity> getEntities() {
        entities.removeIf(Entity::isRemoved);
        return entities;
    }

    public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_6263_(except, pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5, sound, source, volume, pitch);
    }

    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        report(String.format("[sound] %s at %.1f %.1f %.1f", sound.location(), x, y, z));
    }
}
