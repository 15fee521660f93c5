// Stand-in for Minecraft's ServerPlayer: only what the mod calls. No connection: payloads sent to it are recorded.
package net.minecraft.server.level;
import com.mojang.authlib.GameProfile;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.GameType;
public class ServerPlayer extends Player {
    public final MinecraftServer server;
    public final ServerPlayerGameMode gameMode;
    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile gameProfile, ClientInformation clientInformation) {
        super(level, BlockPos.ZERO, 0.0F, gameProfile);
        this.server = server;
        this.gameMode = new ServerPlayerGameMode(this);
        mainArm = clientInformation.mainHand();
    }
    public ServerLevel serverLevel() { return (ServerLevel) level(); }
    @Override public boolean isSpectator() { return gameMode.getGameModeForPlayer() == GameType.SPECTATOR; }
    /**
     * Only the server's pvp switch decides here; Minecraft also refuses harm between team members
     * whose team bars friendly fire.
     */
    @Override public boolean canHarmPlayer(Player other) { return server.isPvpAllowed(); }
    @Override public boolean hurt(DamageSource source, float amount) {
        Player attacker = source.getEntity() instanceof Player p ? p : source.getDirectEntity() instanceof Projectile pr && pr.getOwner() instanceof Player o ? o : null;
        return (attacker == null || canHarmPlayer(attacker)) && super.hurt(source, amount);
    }
}
