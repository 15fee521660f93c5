// Stand-in plumbing (no real counterpart): Mixin's global properties, kept in a map.
package standin.agent;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.spongepowered.asm.service.IGlobalPropertyService;
import org.spongepowered.asm.service.IPropertyKey;

@SuppressWarnings("unchecked")
public class StandinGlobalPropertyService implements IGlobalPropertyService {
    private final Map<IPropertyKey, Object> properties = new ConcurrentHashMap<>();
    private record Key(String name) implements IPropertyKey {}
    public IPropertyKey resolveKey(String name) { return new Key(name); }
    public <T> T getProperty(IPropertyKey key) { return (T) properties.get(key); }
    /**
     * Null removes the key, since ConcurrentHashMap rejects null values.
     */
    public void setProperty(IPropertyKey key, Object value) { if (value == null) properties.remove(key); else properties.put(key, value); }
    public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) properties.getOrDefault(key, defaultValue); }
    public String getPropertyString(IPropertyKey key, String defaultValue) { return properties.containsKey(key) ? properties.get(key).toString() : defaultValue; }
}
