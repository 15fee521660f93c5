// Stand-in for NeoForge's ModConfigSpec: only what the mod calls.
package net.neoforged.neoforge.common;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;
import net.neoforged.fml.config.IConfigSpec;
public class ModConfigSpec implements IConfigSpec {
    private final Map<String, ConfigValue<?>> values;
    private ModConfigSpec(Map<String, ConfigValue<?>> values) { this.values = values; }
    public boolean isEmpty() { return values.isEmpty(); }
    /**
     * NeoForge loads values from a config file; this stub reads them from a flat map keyed by
     * dotted path, and a missing key or text that does not parse gives the default.
     */
    public void acceptValues(Map<String, String> raw) {
        for (ConfigValue<?> value : values.values()) {
            String text = raw.get(value.dottedPath());
            value.load(text);
        }
    }
    public void unload() { values.values().forEach(v -> v.loaded = false); }
    public static class Builder {
        private final Map<String, ConfigValue<?>> values = new LinkedHashMap<>();
        private final List<String> currentPath = new ArrayList<>();
        /** The stand-in writes no config file, so comments go nowhere. */
        public Builder comment(String comment) { return this; }
        public Builder push(String path) { return push(Arrays.asList(path.split("\\."))); }
        public Builder push(List<String> path) {
            currentPath.addAll(path);
            return this;
        }
        public Builder pop() { return pop(1); }
        public Builder pop(int count) {
            if (count > currentPath.size()) {
                throw new IllegalArgumentException("Attempted to pop " + count + " elements when we only had: " + currentPath);
            }
            for (int i = 0; i < count; i++) { currentPath.remove(currentPath.size() - 1); }
            return this;
        }
        private <V extends ConfigValue<?>> V add(String path, V value) {
            List<String> full = new ArrayList<>(currentPath);
            full.addAll(Arrays.asList(path.split("\\.")));
            String dotted = String.join(".", full);
            if (values.containsKey(dotted)) { throw new IllegalArgumentException("Config value " + dotted + " defined twice"); }
            value.path = List.copyOf(full);
            values.put(dotted, value);
            return value;
        }
        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return add(path, new IntValue(() -> defaultValue, min, max));
        }
        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            return add(path, new DoubleValue(() -> defaultValue, min, max));
        }
        public ModConfigSpec build() {
            if (!currentPath.isEmpty()) { throw new IllegalStateException("Unbalanced push/pop in config spec: " + currentPath); }
            return new ModConfigSpec(new LinkedHashMap<>(values));
        }
    }
    public static class ConfigValue<T> implements Supplier<T> {
        private final Supplier<T> defaultSupplier;
        private final Function<String, T> parser;
        private final Predicate<T> validator;
        List<String> path = List.of();
        private T value;
        boolean loaded;
        ConfigValue(Supplier<T> defaultSupplier, Function<String, T> parser, Predicate<T> validator) {
            this.defaultSupplier = defaultSupplier;
            this.parser = parser;
            this.validator = validator;
        }
        String dottedPath() { return String.join(".", path); }
        public T get() {
            if (!loaded) throw new IllegalStateException("Cannot get config value before config is loaded.");
            return value;
        }
        public T getDefault() { return defaultSupplier.get(); }
        void load(String text) {
            T parsed = null;
            if (text != null) {
                try {
                    parsed = parser.apply(text.trim());
                } catch (RuntimeException ignored) { parsed = null; }
            }
            // Out-of-range numbers fall back to the default here; NeoForge instead corrects them
            // to the nearest bound, so with a range of 1 to 10 a stored 15 reads as 10 there but
            // as the default here.
            value = parsed != null && validator.test(parsed) ? parsed : getDefault();
            loaded = true;
        }
    }
    public static class IntValue extends ConfigValue<Integer> implements java.util.function.IntSupplier {
        IntValue(Supplier<Integer> defaultSupplier, int min, int max) { super(defaultSupplier, Integer::valueOf, v -> v >= min && v <= max); }
        public int getAsInt() { return get(); }
    }
    public static class DoubleValue extends ConfigValue<Double> implements java.util.function.DoubleSupplier {
        DoubleValue(Supplier<Double> defaultSupplier, double min, double max) { super(defaultSupplier, Double::valueOf, v -> v >= min && v <= max); }
        public double getAsDouble() { return get(); }
    }
}
