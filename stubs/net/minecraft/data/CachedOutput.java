// Stand-in for Minecraft's CachedOutput: where the data providers write their files.
package net.minecraft.data;
import com.google.common.hash.HashCode;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
public interface CachedOutput {
    CachedOutput NO_CACHE = (path, data, hashCode) -> Files.write(Files.createDirectories(path.getParent()).resolve(path.getFileName()), data);
    void writeIfNeeded(Path filePath, byte[] data, HashCode hashCode) throws IOException;
}
