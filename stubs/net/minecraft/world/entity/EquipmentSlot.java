// Stand-in for Minecraft's EquipmentSlot: only what the mod calls.
package net.minecraft.world.entity;
import com.mojang.serialization.Codec;
import java.util.Locale;
import net.minecraft.util.StringRepresentable;
public enum EquipmentSlot implements StringRepresentable {
    MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD, BODY;
    /**
     * Unknown names throw; Minecraft's codec gives an error.
     */
    public static final Codec<EquipmentSlot> CODEC = Codec.STRING.xmap(name -> valueOf(name.toUpperCase(Locale.ROOT)), EquipmentSlot::getSerializedName);
    @Override public String getSerializedName() { return name().toLowerCase(Locale.ROOT); }
}
