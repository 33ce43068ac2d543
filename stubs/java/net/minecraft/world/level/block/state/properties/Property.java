// Stand-in for Minecraft 1.20.1 (not the game's code): a block state property and its values.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

public class Property<T extends Comparable<T>> {
    private final String name;
    private final List<T> values;

    @SafeVarargs
    protected Property(String name, T... values) {
        this.name = name;
        this.values = List.of(values);
    }

    public String name() {
        return name;
    }

    public List<T> values() {
        return values;
    }
}
