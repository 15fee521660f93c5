// Stand-in for Minecraft's AgeableMob: only what the mod calls.
package net.minecraft.world.entity;
import net.minecraft.world.level.Level;
public abstract class AgeableMob extends PathfinderMob {
    protected int age;
    protected AgeableMob(EntityType<? extends AgeableMob> entityType, Level level) { super(entityType, level); }
    @Override public boolean isBaby() { return age < 0; }
}
