// Stand-in for Minecraft 1.20.1 (not the game's code): the chat colours the mod uses.
package net.minecraft;

public enum ChatFormatting {
    RED, GREEN, GOLD, GRAY, YELLOW, WHITE, AQUA
}
