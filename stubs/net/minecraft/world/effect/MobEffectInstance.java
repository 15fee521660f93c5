// Stand-in for Minecraft's MobEffectInstance: only what the mod calls.
package net.minecraft.world.effect;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
public class MobEffectInstance {
    private final Holder<MobEffect> effect;
    private int duration, amplifier;
    private final boolean ambient, visible;
    public MobEffectInstance(Holder<MobEffect> effect, int duration) { this(effect, duration, 0); }
    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier) { this(effect, duration, amplifier, false, true); }
    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier, boolean ambient, boolean visible) { this(effect, duration, amplifier, ambient, visible, visible); }
    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.visible = visible;
    }
    public MobEffectInstance(MobEffectInstance other) { this(other.effect, other.duration, other.amplifier, other.ambient, other.visible); }
    /** Takes the other's amplifier and duration when it is stronger, or as strong and longer. */
    public boolean update(MobEffectInstance other) {
        // At equal amplifier, an infinite current effect is replaced and an infinite incoming one
        // is refused here, the reverse of Minecraft; a weaker, longer effect is dropped, where
        // Minecraft keeps it hidden.
        if (other.amplifier < amplifier || other.amplifier == amplifier && other.duration <= duration && duration != -1) return false;
        amplifier = other.amplifier;
        duration = other.duration;
        return true;
    }
    public Holder<MobEffect> getEffect() { return effect; }
    public int getDuration() { return duration; }
    public boolean isInfiniteDuration() { return duration == -1; }
    public int getAmplifier() { return amplifier; }
    public boolean tick(LivingEntity entity, Runnable onExpirationRunnable) {
        if (duration == 0) return false;
        if (effect.value().shouldApplyEffectTickThisTick(duration == -1 ? entity.tickCount : duration, amplifier) && !effect.value().applyEffectTick(entity, amplifier)) return false;
        if (duration > 0) duration--;
        return duration != 0;
    }
    public void onEffectStarted(LivingEntity entity) { effect.value().onEffectStarted(entity, amplifier); }
    public void onEffectAdded(LivingEntity entity) { effect.value().onEffectAdded(entity, amplifier); }
    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        // The ambient and visibility flags are not saved, unlike in Minecraft.
        tag.putString("id", BuiltInRegistries.MOB_EFFECT.getKey(effect.value()).toString());
        tag.putInt("amplifier", amplifier);
        tag.putInt("duration", duration);
        return tag;
    }
    public static MobEffectInstance load(CompoundTag tag) {
        return new MobEffectInstance(BuiltInRegistries.MOB_EFFECT.getHolder(ResourceLocation.parse(tag.getString("id"))).get(), tag.getInt("duration"), tag.getInt("amplifier"));
    }
}
