// Stand-in for NeoForge's IConfigSpec: only what the mod calls.
package net.neoforged.fml.config;
import java.util.Map;
public interface IConfigSpec {
    boolean isEmpty();
    void acceptValues(Map<String, String> values);
    void unload();
}
