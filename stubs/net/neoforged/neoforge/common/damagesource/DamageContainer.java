// Stand-in for NeoForge's DamageContainer: the damage of one hurt call as the events change it.
package net.neoforged.neoforge.common.damagesource;
import net.minecraft.world.damagesource.DamageSource;
public class DamageContainer {
    private final DamageSource source;
    private final float originalDamage;
    private float newDamage;
    private float blockedDamage;
    private float shieldDamage;
    private int invulnerabilityTicksAfterAttack = 20;
    public DamageContainer(DamageSource source, float originalDamage) {
        this.source = source;
        this.originalDamage = originalDamage;
        this.newDamage = originalDamage;
    }
    public DamageSource getSource() { return source; }
    public float getOriginalDamage() { return originalDamage; }
    public float getNewDamage() { return newDamage; }
    public void setNewDamage(float damage) { this.newDamage = damage; }
    public float getBlockedDamage() { return blockedDamage; }
    public float getShieldDamage() { return shieldDamage; }
    public void setBlockedDamage(float blockedDamage, float shieldDamage) {
        this.blockedDamage = blockedDamage;
        this.shieldDamage = shieldDamage;
        this.newDamage = Math.max(0.0F, newDamage - blockedDamage);
    }
    public int getPostAttackInvulnerabilityTicks() { return invulnerabilityTicksAfterAttack; }
}
