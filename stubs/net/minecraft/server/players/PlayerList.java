// Stand-in for Minecraft's PlayerList: the players on the stand-in server (those in its level).
package net.minecraft.server.players;

import java.util.List;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    private final MinecraftServer server;

    public PlayerList(MinecraftServer server) { this.server = server; }
    public List<ServerPlayer> getPlayers() { return server.overworld().players(); }

    public ServerPlayer getPlayer(UUID uuid) {
        for (ServerPlayer player : getPlayers()) if (player.getUUID().equals(uuid)) return player;
        return null;
    }
}
