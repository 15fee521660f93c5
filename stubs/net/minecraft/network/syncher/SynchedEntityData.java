// Stand-in for Minecraft's SynchedEntityData: only what the mod calls. Nothing is synced.
package net.minecraft.network.syncher;
public class SynchedEntityData {
    /** What an entity defines while it is built; the stand-in keeps none of it. */
    public static class Builder {
        public Builder(SyncedDataHolder context) { }
    }
}
