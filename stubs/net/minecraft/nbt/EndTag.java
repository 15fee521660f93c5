// Stand-in for Minecraft's EndTag: only what the mod calls.
package net.minecraft.nbt;

/**
 * getAsString falls back to Object's toString here, while Minecraft's EndTag gives "END".
 */
public class EndTag implements Tag {
    public static final EndTag INSTANCE = new EndTag();

    @Override public byte getId() { return TAG_END; }
}
