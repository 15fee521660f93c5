// Stand-in for Minecraft's CraftingBookCategory: only what the mod calls.
package net.minecraft.world.item.crafting;
import com.mojang.serialization.Codec;
import java.util.Locale;
public enum CraftingBookCategory {
    BUILDING, REDSTONE, EQUIPMENT, MISC;
    /**
     * An unknown name throws here, where the game's codec reports a decode error.
     */
    public static final Codec<CraftingBookCategory> CODEC = Codec.STRING.xmap(name -> valueOf(name.toUpperCase(Locale.ROOT)), category -> category.name().toLowerCase(Locale.ROOT));
}
