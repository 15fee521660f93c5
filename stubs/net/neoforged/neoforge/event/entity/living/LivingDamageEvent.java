// Stand-in for NeoForge's LivingDamageEvent: only what the mod calls.
package net.neoforged.neoforge.event.entity.living;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.neoforge.common.damagesource.DamageContainer;
public abstract class LivingDamageEvent extends LivingEvent {
    protected final DamageContainer container;
    public LivingDamageEvent(LivingEntity entity, DamageContainer container) {
        super(entity);
        this.container = container;
    }
    public DamageSource getSource() { return container.getSource(); }
    public static class Pre extends LivingDamageEvent {
        public Pre(LivingEntity entity, DamageContainer container) { super(entity, container); }
        public float getOriginalDamage() { return container.getOriginalDamage(); }
        public float getNewDamage() { return container.getNewDamage(); }
        public void setNewDamage(float newDamage) { container.setNewDamage(newDamage); }
    }
    public static class Post extends LivingDamageEvent {
        private final float originalDamage;
        private final float newDamage;
        private final float blockedDamage;
        private final float shieldDamage;
        private final int invulnerabilityTicks;
        public Post(LivingEntity entity, DamageContainer container) {
            super(entity, container);
            this.originalDamage = container.getOriginalDamage();
            this.newDamage = container.getNewDamage();
            this.blockedDamage = container.getBlockedDamage();
            this.shieldDamage = container.getShieldDamage();
            this.invulnerabilityTicks = container.getPostAttackInvulnerabilityTicks();
        }
        public float getOriginalDamage() { return originalDamage; }
        public float getNewDamage() { return newDamage; }
        public float getBlockedDamage() { return blockedDamage; }
        public float getShieldDamage() { return shieldDamage; }
        public int getPostAttackInvulnerabilityTicks() { return invulnerabilityTicks; }
    }
}
