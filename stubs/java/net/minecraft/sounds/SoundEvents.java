// Stand-in for Minecraft 1.20.1 (not the game's code): the sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_11699_ = sound("block.bell.use");
    public static final SoundEvent f_11887_ = sound("block.enchantment_table.use");
    public static final SoundEvent f_12507_ = sound("entity.villager.no");
    public static final SoundEvent f_12509_ = sound("entity.villager.yes");

    private static SoundEvent sound(String name) {
        return new SoundEvent(new ResourceLocation(name));
    }
}
