// Stand-in for Minecraft 1.20.1 (not the game's code): an NBT compound, values by key.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Besides lists and compounds, this stub stores only byte, int and string values. The game's
 * compound also holds longs, floats, doubles, arrays and other types.
 */
public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    public byte getId() {
        return 10;
    }

    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((key, tag) -> copy.tags.put(key, tag.copy()));
        return copy;
    }

    public boolean isEmpty() {
        return tags.isEmpty();
    }

    public Tag m_128365_(String key, Tag tag) {
        return tags.put(key, tag);
    }

    public void m_128379_(String key, boolean value) {
        putByte(key, (byte) (value ? 1 : 0));
    }

    public void putByte(String key, byte value) {
        tags.put(key, new Value((byte) 1, value));
    }

    public void m_128405_(String key, int value) {
        tags.put(key, new Value((byte) 3, value));
    }

    public void putString(String key, String value) {
        tags.put(key, new Value((byte) 8, value));
    }

    public boolean m_128441_(String key) {
        return tags.containsKey(key);
    }

    private Object value(String key, int type) {
        return tags.get(key) instanceof Value v && (v.getId() == type || type == 99 && v.getId() != 8) ? v.value() : null;
    }

    /** Any number read as an int; 0 when absent. */
    public int m_128451_(String key) {
        return value(key, 99) instanceof Number n ? n.intValue() : 0;
    }

    public byte getByte(String key) {
        return value(key, 99) instanceof Number n ? n.byteValue() : 0;
    }

    public boolean m_128471_(String key) {
        return getByte(key) != 0;
    }

    public String getString(String key) {
        return value(key, 8) instanceof String s ? s : "";
    }

    public CompoundTag m_128469_(String key) {
        return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag();
    }

    /** The list under key when its elements have the given type, else an empty list. */
    public ListTag m_128437_(String key, int elementType) {
        return tags.get(key) instanceof ListTag l && (l.isEmpty() || l.get(0).getId() == elementType) ? l : new ListTag();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CompoundTag c && tags.equals(c.tags);
    }

    @Override
    public int hashCode() {
        return tags.hashCode();
    }

    @Override
    public String toString() {
        return tags.entrySet().stream().map(e -> e.getKey() + ":" + e.getValue())
                .collect(Collectors.joining(",", "{", "}"));
    }
}
