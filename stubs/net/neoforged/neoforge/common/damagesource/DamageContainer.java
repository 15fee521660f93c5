// Stand-in for NeoForge's DamageContainer: the damage of one hurt call as the events change it.
package net.neoforged.neoforge.common.damagesource;
import net.minecraft.world.damagesource.DamageSource;
public class DamageContainer {
    private final DamageSource source;
    private float newDamage;
    public DamageContainer(DamageSource source, float originalDamage) {
        this.source = source;
        this.newDamage = originalDamage;
    }
    public DamageSource getSource() { return source; }
    public float getNewDamage() { return newDamage; }
    public void setNewDamage(float damage) { this.newDamage = damage; }
    public void setBlockedDamage(float blockedDamage) { this.newDamage = Math.max(0.0F, newDamage - blockedDamage); }
}
