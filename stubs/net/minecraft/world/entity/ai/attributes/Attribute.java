// Stand-in for Minecraft's Attribute: only what the mod calls.
package net.minecraft.world.entity.ai.attributes;
public class Attribute {
    private final double defaultValue;
    /**
     * descriptionId is dropped; Minecraft's Attribute keeps it.
     */
    protected Attribute(String descriptionId, double defaultValue) {
        this.defaultValue = defaultValue;
    }
    public double getDefaultValue() { return defaultValue; }
}
