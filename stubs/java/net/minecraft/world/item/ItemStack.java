// Stand-in for Minecraft 1.20.1 (not the game's code): a count of an item with an optional NBT tag.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null, 0);
    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    public boolean m_41619_() {
        return item == null || item == Items.AIR || count <= 0;
    }

    public Item m_41720_() {
        return m_41619_() ? Items.AIR : item;
    }

    public int m_41613_() {
        return m_41619_() ? 0 : count;
    }

    public void m_41764_(int count) {
        this.count = count;
    }

    public void m_41774_(int amount) {
        count -= amount;
    }

    public boolean m_150930_(Item item) {
        return m_41720_() == item;
    }

    public ItemStack m_41777_() {
        if (m_41619_()) {
            return f_41583_;
        }
        ItemStack copy = new ItemStack(item, count);
        copy.tag = tag == null ? null : tag.copy();
        return copy;
    }

    public boolean m_41782_() {
        return !m_41619_() && tag != null && !tag.isEmpty();
    }

    public CompoundTag m_41783_() {
        return tag;
    }

    public CompoundTag m_41784_() {
        if (tag == null) {
            tag = new CompoundTag();
        }
        return tag;
    }

    public void m_41751_(CompoundTag tag) {
        this.tag = tag;
    }

    public Component m_41786_() {
        // Always the description id's translation; the game's method first uses a custom name from
        // the tag's display entry.
        return Component.m_237115_(m_41720_().getDescriptionId());
    }

    public boolean hasFoil() {
        return m_41720_().m_5812_(this);
    }

    /** The name, then the lines the item adds. */
    public List<Component> getTooltipLines(Level level, TooltipFlag flag) {
        // Only the name and the item's lines; the game's tooltip also adds enchantments and
        // attribute modifiers.
        List<Component> lines = new ArrayList<>(List.of(m_41786_()));
        m_41720_().m_7373_(this, level, lines, flag);
        return lines;
    }

    public CompoundTag m_41739_(CompoundTag out) {
        out.putString("id", String.valueOf(BuiltInRegistries.f_257033_.getKey(m_41720_())));
        out.putByte("Count", (byte) count);
        if (tag != null) {
            out.m_128365_("tag", tag.copy());
        }
        return out;
    }

    /** The stack saved in the tag; an unknown id gives an empty stack. */
    public static ItemStack m_41712_(CompoundTag in) {
        // Exceptions propagate here, where the game's method catches runtime exceptions and
        // returns the empty stack.
        Item item = BuiltInRegistries.f_257033_.m_6612_(new ResourceLocation(in.getString("id"))).orElse(Items.AIR);
        ItemStack stack = new ItemStack(item, in.getByte("Count"));
        if (in.m_128441_("tag")) {
            stack.tag = in.m_128469_("tag").copy();
        }
        return stack;
    }

    @Override
    public String toString() {
        return m_41613_() + " " + m_41786_().getString();
    }
}
