// Stand-in for Forge 47 (not Forge's code): the sides a class runs on.
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER
}
