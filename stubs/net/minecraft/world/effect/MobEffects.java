// Stand-in for Minecraft's MobEffects: the vanilla effects the mod and the stand-ins use, registered eagerly.
package net.minecraft.world.effect;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
public class MobEffects {
    /**
     * Every effect here gets a null category and colour 0, unlike Minecraft, which gives each its
     * own colour and a category, such as BENEFICIAL for speed and HARMFUL for hunger.
     */
    public static final Holder<MobEffect> MOVEMENT_SPEED = register("speed", new MobEffect(null, 0).addAttributeModifier(Attributes.MOVEMENT_SPEED, ResourceLocation.withDefaultNamespace("effect.speed"), 0.2, Operation.ADD_MULTIPLIED_TOTAL));
    public static final Holder<MobEffect> DAMAGE_BOOST = register("strength", new MobEffect(null, 0).addAttributeModifier(Attributes.ATTACK_DAMAGE, ResourceLocation.withDefaultNamespace("effect.strength"), 3.0, Operation.ADD_VALUE));
    public static final Holder<MobEffect> REGENERATION = register("regeneration", new MobEffect(null, 0) {
        @Override public boolean applyEffectTick(LivingEntity entity, int amplifier) { entity.heal(1.0F); return true; }
        @Override public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) { return duration % Math.max(1, 50 >> amplifier) == 0; }
    });
    public static final Holder<MobEffect> DAMAGE_RESISTANCE = register("resistance", new MobEffect(null, 0));
    public static final Holder<MobEffect> FIRE_RESISTANCE = register("fire_resistance", new MobEffect(null, 0));
    public static final Holder<MobEffect> WATER_BREATHING = register("water_breathing", new MobEffect(null, 0));
    public static final Holder<MobEffect> HUNGER = register("hunger", new MobEffect(null, 0) {
        @Override public boolean applyEffectTick(LivingEntity entity, int amplifier) {
            if (entity instanceof Player player) player.causeFoodExhaustion(0.005F * (amplifier + 1));
            return true;
        }
        @Override public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) { return true; }
    });
    public static final Holder<MobEffect> WEAKNESS = register("weakness", new MobEffect(null, 0).addAttributeModifier(Attributes.ATTACK_DAMAGE, ResourceLocation.withDefaultNamespace("effect.weakness"), -4.0, Operation.ADD_VALUE));
    private static Holder<MobEffect> register(String name, MobEffect effect) {
        return Registry.registerForHolder(BuiltInRegistries.MOB_EFFECT, ResourceLocation.withDefaultNamespace(name), effect);
    }
}
