// Stand-in for Minecraft's LightningBolt: only what the mod calls. Unless visual only, its first tick
// strikes the entities around it (thunderHit); it is gone after a few ticks.
package net.minecraft.world.entity;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
public class LightningBolt extends Entity {
    private int life = 2;
    private boolean visualOnly;
    public LightningBolt(EntityType<? extends LightningBolt> entityType, Level level) { super(entityType, level); }
    public void setVisualOnly(boolean visualOnly) { this.visualOnly = visualOnly; }
    @Override public void tick() {
        super.tick();
        if (life-- == 2 && !visualOnly && level() instanceof ServerLevel serverLevel) {
            for (Entity entity : serverLevel.getEntities(this, getBoundingBox().inflate(3.0), Entity::isAlive)) entity.thunderHit(serverLevel, this);
        }
        if (life < 0) discard();
    }
    @Override protected void defineSynchedData(SynchedEntityData.Builder builder) { }
    @Override protected void readAdditionalSaveData(CompoundTag tag) { }
    @Override protected void addAdditionalSaveData(CompoundTag tag) { }
}
