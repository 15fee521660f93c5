// Stand-in for Minecraft's EquipmentSlotGroup: only what the mod calls.
package net.minecraft.world.entity;
import java.util.Locale;
import net.minecraft.util.StringRepresentable;
public enum EquipmentSlotGroup implements StringRepresentable {
    /**
     * Minecraft also has armour groups such as ARMOR.
     */
    ANY, MAINHAND, OFFHAND, HAND;
    public boolean test(EquipmentSlot slot) { return this == ANY || this == HAND ? this == ANY || slot.ordinal() < 2 : name().equals(slot.name()); }
    @Override public String getSerializedName() { return name().toLowerCase(Locale.ROOT); }
}
