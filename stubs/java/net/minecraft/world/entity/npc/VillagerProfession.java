// Stand-in for Minecraft 1.20.1 (not the game's code): the villager professions.
package net.minecraft.world.entity.npc;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only a name; the game's also holds job sites and sounds.
 */
public record VillagerProfession(String name) {
    public static final List<VillagerProfession> ALL = new ArrayList<>();
    public static final VillagerProfession f_35588_ = register("cartographer");

    static {
        for (String name : List.of("none", "armorer", "butcher", "cleric", "farmer", "fisherman", "fletcher",
                "leatherworker", "librarian", "mason", "nitwit", "shepherd", "toolsmith", "weaponsmith")) {
            register(name);
        }
    }

    private static VillagerProfession register(String name) {
        VillagerProfession profession = new VillagerProfession(name);
        ALL.add(profession);
        return profession;
    }
}
