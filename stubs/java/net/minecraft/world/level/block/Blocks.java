// Stand-in for Minecraft 1.20.1 (not the game's code): the game's blocks that the stand-in world uses.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class Blocks {
    public static final Block AIR = register("air");
    public static final Block GRASS_BLOCK = register("grass_block");

    private static Block register(String id) {
        return BuiltInRegistries.BLOCK.register(new ResourceLocation(id), new Block(BlockBehaviour.Properties.m_284310_()));
    }
}
