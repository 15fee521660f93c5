// Stand-in for Minecraft's InstantenousMobEffect: only what the mod calls.
package net.minecraft.world.effect;
public class InstantenousMobEffect extends MobEffect {
    public InstantenousMobEffect(MobEffectCategory category, int color) { super(category, color); }
    @Override public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) { return duration >= 1; }
}
