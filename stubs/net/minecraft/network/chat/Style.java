// Stand-in for Minecraft's Style: only what the mod calls (a colour).
package net.minecraft.network.chat;

import javax.annotation.Nullable;
import net.minecraft.ChatFormatting;

public record Style(@Nullable ChatFormatting color) {
    public static final Style EMPTY = new Style(null);
}
