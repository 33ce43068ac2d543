// Stand-in for Minecraft 1.20.1 (not the game's code): an NBT value; its id is the NBT type (1 byte, 3 int, 8 string, 9 list, 10 compound).
package net.minecraft.nbt;

public interface Tag {
    byte getId();

    Tag copy();

    /** A byte, int or string value. */
    record Value(byte getId, Object value) implements Tag {
        public Tag copy() {
            return this;
        }

        @Override
        public String toString() {
            return getId == 8 ? '"' + value.toString() + '"' : getId == 1 ? value + "b" : value.toString();
        }
    }
}
