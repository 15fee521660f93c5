// Stand-in for Minecraft's FormattedText: only what the mod calls.
package net.minecraft.network.chat;

public interface FormattedText {
    String getString();
}
