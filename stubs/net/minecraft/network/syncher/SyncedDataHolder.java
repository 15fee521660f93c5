// Stand-in for Minecraft's SyncedDataHolder: what SynchedEntityData tells its owner.
package net.minecraft.network.syncher;
public interface SyncedDataHolder { }
