// Stand-in for Minecraft 1.20.1 (not the game's code): the block a click hit.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public record BlockHitResult(BlockPos getBlockPos) {
}
