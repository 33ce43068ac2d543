// Stand-in for Minecraft 1.20.1 (not the game's code): a property whose values are directions.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

public class DirectionProperty extends Property<Direction> {
    public DirectionProperty(String name, Direction... values) {
        super(name, values);
    }
}
