// Stand-in for NeoForge's LivingChangeTargetEvent: only what the mod calls.
package net.neoforged.neoforge.event.entity.living;
import javax.annotation.Nullable;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.ICancellableEvent;
public class LivingChangeTargetEvent extends LivingEvent implements ICancellableEvent {
    @Nullable private LivingEntity newTarget;
    /**
     * Target type and original target are not kept; NeoForge exposes both through getters.
     */
    public LivingChangeTargetEvent(LivingEntity entity, @Nullable LivingEntity originalTarget, ILivingTargetType targetType) {
        super(entity);
        this.newTarget = originalTarget;
    }
    @Nullable public LivingEntity getNewAboutToBeSetTarget() { return newTarget; }
    public void setNewAboutToBeSetTarget(@Nullable LivingEntity newTarget) { this.newTarget = newTarget; }
    public interface ILivingTargetType { }
    public enum LivingTargetType implements ILivingTargetType {
        MOB_TARGET,
        BEHAVIOR_TARGET
    }
}
