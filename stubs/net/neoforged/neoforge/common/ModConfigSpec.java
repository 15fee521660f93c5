// Stand-in for NeoForge's ModConfigSpec: only what the mod calls.
package net.neoforged.neoforge.common;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;
import net.neoforged.fml.config.IConfigSpec;
public class ModConfigSpec implements IConfigSpec {
    private final Map<String, ConfigValue<?>> values;
    private final Map<String, String> comments;
    private boolean loaded;
    private ModConfigSpec(Map<String, ConfigValue<?>> values, Map<String, String> comments) {
        this.values = values;
        this.comments = comments;
    }
    public boolean isEmpty() { return values.isEmpty(); }
    public void acceptValues(Map<String, String> raw) {
        for (ConfigValue<?> value : values.values()) {
            String text = raw.get(value.dottedPath());
            value.load(text);
        }
        loaded = true;
    }
    public void unload() {
        values.values().forEach(v -> v.loaded = false);
        loaded = false;
    }
    public static class Builder {
        private final Map<String, ConfigValue<?>> values = new LinkedHashMap<>();
        private final Map<String, String> comments = new LinkedHashMap<>();
        private final List<String> currentPath = new ArrayList<>();
        private String pendingComment;
        public Builder comment(String comment) {
            pendingComment = pendingComment == null ? comment : pendingComment + "\n" + comment;
            return this;
        }
        public Builder comment(String... comment) { return comment(String.join("\n", comment)); }
        public Builder push(String path) { return push(Arrays.asList(path.split("\\."))); }
        public Builder push(List<String> path) {
            if (pendingComment != null) {
                List<String> full = new ArrayList<>(currentPath);
                full.addAll(path);
                comments.put(String.join(".", full), pendingComment);
                pendingComment = null;
            }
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
            if (pendingComment != null) {
                comments.put(dotted, pendingComment);
                pendingComment = null;
            }
            values.put(dotted, value);
            return value;
        }
        public <T> ConfigValue<T> define(String path, T defaultValue) {
            Objects.requireNonNull(defaultValue, "defaultValue");
            @SuppressWarnings("unchecked")
            Class<T> type = (Class<T>) defaultValue.getClass();
            return add(path, new ConfigValue<>(() -> defaultValue, text -> parseAs(type, text), v -> true));
        }
        public <T> ConfigValue<T> define(String path, T defaultValue, Predicate<Object> validator) {
            @SuppressWarnings("unchecked")
            Class<T> type = (Class<T>) defaultValue.getClass();
            return add(path, new ConfigValue<>(() -> defaultValue, text -> parseAs(type, text), validator::test));
        }
        public BooleanValue define(String path, boolean defaultValue) { return add(path, new BooleanValue(() -> defaultValue)); }
        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return add(path, new IntValue(() -> defaultValue, min, max));
        }
        public LongValue defineInRange(String path, long defaultValue, long min, long max) {
            return add(path, new LongValue(() -> defaultValue, min, max));
        }
        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            return add(path, new DoubleValue(() -> defaultValue, min, max));
        }
        public ModConfigSpec build() {
            if (!currentPath.isEmpty()) { throw new IllegalStateException("Unbalanced push/pop in config spec: " + currentPath); }
            return new ModConfigSpec(new LinkedHashMap<>(values), new LinkedHashMap<>(comments));
        }
        @SuppressWarnings("unchecked")
        private static <T> T parseAs(Class<T> type, String text) {
            if (type == String.class) { return (T) text; }
            if (type == Integer.class) { return (T) Integer.valueOf(text); }
            if (type == Long.class) { return (T) Long.valueOf(text); }
            if (type == Double.class) { return (T) Double.valueOf(text); }
            if (type == Boolean.class) { return (T) parseBoolean(text); }
            throw new IllegalArgumentException("Unsupported config type " + type);
        }
    }
    static Boolean parseBoolean(String text) {
        if ("true".equalsIgnoreCase(text)) { return Boolean.TRUE; }
        if ("false".equalsIgnoreCase(text)) { return Boolean.FALSE; }
        throw new IllegalArgumentException("Not a boolean: " + text);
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
            value = parsed != null && validator.test(parsed) ? parsed : getDefault();
            loaded = true;
        }
    }
    public static class BooleanValue extends ConfigValue<Boolean> implements java.util.function.BooleanSupplier {
        BooleanValue(Supplier<Boolean> defaultSupplier) { super(defaultSupplier, ModConfigSpec::parseBoolean, v -> true); }
        public boolean getAsBoolean() { return get(); }
    }
    public static class IntValue extends ConfigValue<Integer> implements java.util.function.IntSupplier {
        IntValue(Supplier<Integer> defaultSupplier, int min, int max) { super(defaultSupplier, Integer::valueOf, v -> v >= min && v <= max); }
        public int getAsInt() { return get(); }
    }
    public static class LongValue extends ConfigValue<Long> implements java.util.function.LongSupplier {
        LongValue(Supplier<Long> defaultSupplier, long min, long max) { super(defaultSupplier, Long::valueOf, v -> v >= min && v <= max); }
        public long getAsLong() { return get(); }
    }
    public static class DoubleValue extends ConfigValue<Double> implements java.util.function.DoubleSupplier {
        DoubleValue(Supplier<Double> defaultSupplier, double min, double max) { super(defaultSupplier, Double::valueOf, v -> v >= min && v <= max); }
        public double getAsDouble() { return get(); }
    }
    public static class EnumValue<T extends Enum<T>> extends ConfigValue<T> {
        EnumValue(Supplier<T> defaultSupplier) {
            super(defaultSupplier, text -> Enum.valueOf(defaultSupplier.get().getDeclaringClass(), text.replace("\"", "")), v -> true);
        }
    }
}
