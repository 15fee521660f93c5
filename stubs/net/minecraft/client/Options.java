// Stand-in for Minecraft's Options: only what the mod calls.
package net.minecraft.client;

public class Options {
    public boolean hideGui;
}
