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
        /**
         * Pre offers no setter here; NeoForge's Pre also has setNewDamage.
         */
        public float getNewDamage() { return container.getNewDamage(); }
    }
    public static class Post extends LivingDamageEvent {
        private final float newDamage;
        public Post(LivingEntity entity, DamageContainer container) {
            super(entity, container);
            this.newDamage = container.getNewDamage();
        }
        public float getNewDamage() { return newDamage; }
    }
}
