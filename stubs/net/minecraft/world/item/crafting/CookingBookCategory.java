// Stand-in for Minecraft's CookingBookCategory: only what the cooking recipes use.
package net.minecraft.world.item.crafting;
import com.mojang.serialization.Codec;
import java.util.Locale;
public enum CookingBookCategory {
    FOOD, BLOCKS, MISC;
    public static final Codec<CookingBookCategory> CODEC = Codec.STRING.xmap(name -> valueOf(name.toUpperCase(Locale.ROOT)), category -> category.name().toLowerCase(Locale.ROOT));
}
