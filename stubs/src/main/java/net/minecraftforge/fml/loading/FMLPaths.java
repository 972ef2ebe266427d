// Stand-in for Forge's game paths, under the working folder.
package net.minecraftforge.fml.loading;

import java.io.File;
import java.nio.file.Path;

public enum FMLPaths {
    CONFIGDIR;

    public Path get() {
        File config = new File("config").getAbsoluteFile();
        config.mkdirs();
        return config.toPath();
    }
}
