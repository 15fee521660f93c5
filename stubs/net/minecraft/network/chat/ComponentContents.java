// Stand-in for Minecraft's ComponentContents: only what the mod calls.
package net.minecraft.network.chat;

public interface ComponentContents {
    // The stand-in's resolved text of these contents (the real ones are visited).
    String text();
}
