// Stand-in for Minecraft's Projectile: only what the mod calls (its owner).
package net.minecraft.world.entity.projectile;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
public abstract class Projectile extends Entity {
    /**
     * Unlike the game, the owner is kept as a reference and never saved.
     */
    @Nullable private Entity owner;
    protected Projectile(EntityType<? extends Projectile> entityType, Level level) { super(entityType, level); }
    @Nullable public Entity getOwner() { return owner; }
    public void setOwner(@Nullable Entity owner) { this.owner = owner; }
    @Override protected void addAdditionalSaveData(CompoundTag tag) { }
    @Override protected void readAdditionalSaveData(CompoundTag tag) { }
}
