// Stand-in for Minecraft's AttributeInstance: base value plus modifiers, computed as the game does.
package net.minecraft.world.entity.ai.attributes;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation;
public class AttributeInstance {
    private final Map<ResourceLocation, AttributeModifier> modifiers = new LinkedHashMap<>();
    private double baseValue;
    public AttributeInstance(Holder<Attribute> attribute) { baseValue = attribute.value().getDefaultValue(); }
    public void setBaseValue(double baseValue) { this.baseValue = baseValue; }
    /**
     * A modifier with the same id silently replaces the old one here, where the game throws.
     */
    public void addTransientModifier(AttributeModifier modifier) { modifiers.put(modifier.id(), modifier); }
    public void addPermanentModifier(AttributeModifier modifier) { modifiers.put(modifier.id(), modifier); }
    public boolean removeModifier(ResourceLocation id) { return modifiers.remove(id) != null; }
    public double getValue() {
        double base = baseValue + sum(Operation.ADD_VALUE), value = base * (1.0 + sum(Operation.ADD_MULTIPLIED_BASE));
        for (AttributeModifier modifier : modifiers.values()) if (modifier.operation() == Operation.ADD_MULTIPLIED_TOTAL) value *= 1.0 + modifier.amount();
        // The game clamps this result to the attribute's allowed range; this stub does not.
        return value;
    }
    private double sum(Operation operation) { return modifiers.values().stream().filter(m -> m.operation() == operation).mapToDouble(AttributeModifier::amount).sum(); }
}
