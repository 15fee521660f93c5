// Stand-in for Minecraft's StatePropertiesPredicate: exact property values by name, as the loot tables use them.
package net.minecraft.advancements.critereon;
import com.mojang.serialization.Codec;
import java.util.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
public record StatePropertiesPredicate(Map<String, String> properties) {
    /**
     * Only exact string values decode here; the game's map also accepts min/max range objects.
     */
    public static final Codec<StatePropertiesPredicate> CODEC = Codec.unboundedMap(Codec.STRING, Codec.STRING).xmap(StatePropertiesPredicate::new, StatePropertiesPredicate::properties);
    public boolean matches(BlockState state) {
        return properties.entrySet().stream().allMatch(entry -> state.getProperties().stream()
                .anyMatch(property -> property.getName().equals(entry.getKey()) && valueName(state, property).equals(entry.getValue())));
    }
    private static <T extends Comparable<T>> String valueName(BlockState state, Property<T> property) { return property.getName(state.getValue(property)); }
    public static class Builder {
        private final Map<String, String> matchers = new LinkedHashMap<>();
        public static Builder properties() { return new Builder(); }
        public Builder hasProperty(Property<Integer> property, int value) { matchers.put(property.getName(), Integer.toString(value)); return this; }
        public Builder hasProperty(Property<Boolean> property, boolean value) { matchers.put(property.getName(), Boolean.toString(value)); return this; }
        public Optional<StatePropertiesPredicate> build() { return Optional.of(new StatePropertiesPredicate(matchers)); }
    }
}
