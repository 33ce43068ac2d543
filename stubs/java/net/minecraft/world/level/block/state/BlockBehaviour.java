// Stand-in for Minecraft 1.20.1 (not the game's code): a block's properties.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.SoundType;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    public static class Properties {
        public float strength;
        /**
         * Defaults to the wood sound here; the game's Properties default to stone.
         */
        public SoundType sound = SoundType.f_56736_;
        public boolean requiresCorrectToolForDrops;

        public static Properties m_284310_() {
            return new Properties();
        }

        public Properties m_60978_(float strength) {
            this.strength = strength;
            return this;
        }

        public Properties m_60918_(SoundType sound) {
            this.sound = sound;
            return this;
        }

        public Properties m_60999_() {
            this.requiresCorrectToolForDrops = true;
            return this;
        }
    }
}
