// Stand-in for Minecraft 1.20.1 (not the game's code): the six directions.
package net.minecraft.core;

public enum Direction {
    DOWN, UP, NORTH, SOUTH, WEST, EAST;

    public Direction m_122424_() {
        return switch (this) {
            case DOWN -> UP;
            case UP -> DOWN;
            case NORTH -> SOUTH;
            case SOUTH -> NORTH;
            case WEST -> EAST;
            case EAST -> WEST;
        };
    }

    public Direction getClockWise() {
        return switch (this) {
            case NORTH -> EAST;
            case EAST -> SOUTH;
            case SOUTH -> WEST;
            case WEST -> NORTH;
            default -> throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        };
    }

    public boolean isVertical() {
        return this == DOWN || this == UP;
    }

    /** True on the X axis (east and west), false on Z and Y. */
    public boolean isAlongX() {
        return this == WEST || this == EAST;
    }

    @Override
    public String toString() {
        return name().toLowerCase();
    }
}
