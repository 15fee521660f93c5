// Stand-in for NeoForge's ModConfig: only what the mod calls.
package net.neoforged.fml.config;
import java.util.Locale;
import net.neoforged.fml.ModContainer;
public final class ModConfig {
    private final Type type;
    private final IConfigSpec spec;
    private final String fileName;
    public ModConfig(Type type, IConfigSpec spec, ModContainer container, String fileName) {
        this.type = type;
        this.spec = spec;
        this.fileName = fileName;
    }
    public ModConfig(Type type, IConfigSpec spec, ModContainer container) {
        this(type, spec, container, defaultConfigName(type, container.getModId()));
    }
    private static String defaultConfigName(Type type, String modId) { return String.format(Locale.ROOT, "%s-%s.toml", modId, type.extension()); }
    public Type getType() { return type; }
    public IConfigSpec getSpec() { return spec; }
    public String getFileName() { return fileName; }
    public enum Type {
        COMMON,
        CLIENT,
        SERVER,
        STARTUP;
        public String extension() { return name().toLowerCase(Locale.ROOT); }
    }
}
