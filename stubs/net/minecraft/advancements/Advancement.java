// Stand-in for Minecraft's Advancement: the recipe builders' unlock advancements are not written, so it is empty.
package net.minecraft.advancements;
public record Advancement() {
    public static class Builder { }
}
