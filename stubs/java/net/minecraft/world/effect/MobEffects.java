// Stand-in for Minecraft 1.20.1 (not the game's code): the status effects the mod gives.
package net.minecraft.world.effect;

public class MobEffects {
    public static final MobEffect f_19598_ = effect("haste");
    public static final MobEffect f_19605_ = effect("regeneration");
    public static final MobEffect f_19616_ = effect("health_boost");
    public static final MobEffect f_19617_ = effect("absorption");
    public static final MobEffect f_19618_ = effect("saturation");
    public static final MobEffect f_19621_ = effect("luck");

    private static MobEffect effect(String name) {
        return new MobEffect("effect.minecraft." + name);
    }
}
