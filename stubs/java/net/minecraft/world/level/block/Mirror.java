// Stand-in for Minecraft 1.20.1 (not the game's code): mirroring: LEFT_RIGHT flips north and south, FRONT_BACK flips east and west.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Mirror {
    NONE, LEFT_RIGHT, FRONT_BACK;

    /** The rotation that mirrors the given facing. */
    public Rotation m_54846_(Direction direction) {
        boolean flipped = direction.isVertical() ? false : this == LEFT_RIGHT ? !direction.isAlongX() : this == FRONT_BACK && direction.isAlongX();
        return flipped ? Rotation.CLOCKWISE_180 : Rotation.NONE;
    }
}
