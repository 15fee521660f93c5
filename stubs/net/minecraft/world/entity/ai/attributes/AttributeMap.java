// Stand-in for Minecraft's AttributeMap: one instance per attribute, made on first use.
package net.minecraft.world.entity.ai.attributes;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.Holder;
public class AttributeMap {
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    /**
     * Never null here, unlike Minecraft's for unsupported attributes.
     */
    public AttributeInstance getInstance(Holder<Attribute> attribute) { return attributes.computeIfAbsent(attribute.value(), key -> new AttributeInstance(attribute)); }
    public double getValue(Holder<Attribute> attribute) { return getInstance(attribute).getValue(); }
}
