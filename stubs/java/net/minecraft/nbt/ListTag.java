// Stand-in for Minecraft 1.20.1 (not the game's code): an NBT list whose elements share one type.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {
    public byte getId() {
        return 9;
    }

    public ListTag copy() {
        ListTag copy = new ListTag();
        forEach(tag -> copy.add(tag.copy()));
        return copy;
    }

    @Override
    public boolean add(Tag tag) {
        if (!isEmpty() && get(0).getId() != tag.getId()) {
            throw new UnsupportedOperationException("Trying to add tag of type " + tag.getId() + " to list of " + get(0).getId());
        }
        return super.add(tag);
    }

    public CompoundTag m_128728_(int index) {
        return index >= 0 && index < size() && get(index) instanceof CompoundTag c ? c : new CompoundTag();
    }

    @Override
    public String toString() {
        // This also strips spaces inside string elements, which the game's list text keeps.
        return super.toString().replace(" ", "");
    }
}
