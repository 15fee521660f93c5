// Stand-in for Minecraft's MobEffect: only what the mod calls.
package net.minecraft.world.effect;
import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.*;
public class MobEffect {
    private final List<AttributeModifier> modifiers = new ArrayList<>();
    private final List<Holder<Attribute>> attributes = new ArrayList<>();
    protected MobEffect(MobEffectCategory category, int color) { }
    public boolean applyEffectTick(LivingEntity livingEntity, int amplifier) { return true; }
    public void applyInstantenousEffect(@Nullable Entity source, @Nullable Entity indirectSource, LivingEntity livingEntity, int amplifier, double health) { applyEffectTick(livingEntity, amplifier); }
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) { return false; }
    public void onEffectStarted(LivingEntity livingEntity, int amplifier) { }
    public void onEffectAdded(LivingEntity livingEntity, int amplifier) { }
    public String getDescriptionId() { return BuiltInRegistries.MOB_EFFECT.getKey(this).toLanguageKey("effect"); }
    public MobEffect addAttributeModifier(Holder<Attribute> attribute, ResourceLocation id, double amount, AttributeModifier.Operation operation) {
        attributes.add(attribute);
        modifiers.add(new AttributeModifier(id, amount, operation));
        return this;
    }
    public void removeAttributeModifiers(AttributeMap attributeMap) {
        for (int i = 0; i < modifiers.size(); i++) attributeMap.getInstance(attributes.get(i)).removeModifier(modifiers.get(i).id());
    }
    public void addAttributeModifiers(AttributeMap attributeMap, int amplifier) {
        for (int i = 0; i < modifiers.size(); i++) {
            AttributeModifier m = modifiers.get(i);
            // Minecraft first removes any modifier with the same id, so reapplying at a new
            // amplifier replaces it; this stub adds without that removal.
            attributeMap.getInstance(attributes.get(i)).addPermanentModifier(new AttributeModifier(m.id(), m.amount() * (amplifier + 1), m.operation()));
        }
    }
}
