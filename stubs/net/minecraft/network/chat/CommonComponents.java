// Stand-in for Minecraft's CommonComponents: only what the mod calls.
package net.minecraft.network.chat;

public class CommonComponents {
    public static final Component EMPTY = Component.empty();
}
