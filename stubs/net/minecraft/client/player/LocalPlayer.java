// Stand-in for Minecraft's LocalPlayer: only what the mod calls (the client's own player; no connection).
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;

public class LocalPlayer extends AbstractClientPlayer {
    public LocalPlayer(Minecraft minecraft, ClientLevel clientLevel, GameProfile gameProfile) { super(clientLevel, gameProfile); }
}
