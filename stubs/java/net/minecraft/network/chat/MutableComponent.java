// Stand-in for Minecraft 1.20.1 (not the game's code): a translatable chat text with its arguments and colour.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String key;
    private final Object[] args;
    private ChatFormatting style;

    MutableComponent(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    public MutableComponent m_130940_(ChatFormatting format) {
        this.style = format;
        return this;
    }

    public String getString() {
        return Language.translate(key, args);
    }

    @Override
    public String toString() {
        return getString();
    }
}
