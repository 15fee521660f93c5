// Stand-in for Minecraft's MultiPlayerGameMode: only what the mod calls (the local game type; no packets).
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.GameType;

public class MultiPlayerGameMode {
    private GameType localPlayerMode = GameType.SURVIVAL;

    public GameType getPlayerMode() { return localPlayerMode; }
}
