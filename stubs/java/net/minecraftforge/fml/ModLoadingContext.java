// Stand-in for Forge 47 (not Forge's code): the mod being loaded, and its configs.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    public static final List<ModConfig> CONFIGS = new ArrayList<>();
    public String activeModId;

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        CONFIGS.add(new ModConfig(type, spec, activeModId));
    }
}
