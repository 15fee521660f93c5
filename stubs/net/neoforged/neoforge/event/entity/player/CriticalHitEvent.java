// Stand-in for NeoForge's CriticalHitEvent: only what the mod calls.
package net.neoforged.neoforge.event.entity.player;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
public class CriticalHitEvent extends PlayerEvent {
    private final Entity target;
    /**
     * No setters exist here; NeoForge lets handlers change the multiplier and the critical flag.
     */
    private float dmgMultiplier;
    private boolean isCriticalHit;
    public CriticalHitEvent(Player player, Entity target, float dmgMultiplier, boolean isCriticalHit) {
        super(player);
        this.target = target;
        this.dmgMultiplier = dmgMultiplier;
        this.isCriticalHit = isCriticalHit;
    }
    public Entity getTarget() { return target; }
    public float getDamageMultiplier() { return dmgMultiplier; }
    public boolean isCriticalHit() { return isCriticalHit; }
}
