// Stand-in for Forge 47 (not Forge's code): the game's folders, under the working directory.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;
import java.util.function.Supplier;

public enum FMLPaths implements Supplier<Path> {
    CONFIGDIR("config");

    private final String relative;

    FMLPaths(String relative) {
        this.relative = relative;
    }

    public Path get() {
        return Path.of("").toAbsolutePath().resolve(relative);
    }
}
