// Stand-in for Minecraft's TamableAnimal: only what the mod calls (owner, taming, sitting).
package net.minecraft.world.entity;
import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
public abstract class TamableAnimal extends Animal implements OwnableEntity {
    @Nullable private UUID owner;
    private boolean sitting;
    protected TamableAnimal(EntityType<? extends TamableAnimal> entityType, Level level) { super(entityType, level); }
    /**
     * Here a mob counts as tame whenever an owner is set. The game keeps a separate tame flag,
     * which tame() sets, and tame() also triggers the player's taming advancement.
     */
    public boolean isTame() { return owner != null; }
    public void tame(Player player) { owner = player.getUUID(); }
    public boolean isInSittingPose() { return sitting; }
    @Override @Nullable public UUID getOwnerUUID() { return owner; }
    public boolean isOwnedBy(LivingEntity entity) { return entity == getOwner(); }
    @Override public boolean isAlliedTo(Entity entity) {
        LivingEntity owner = getOwner();
        return owner != null && (entity == owner || owner.isAlliedTo(entity)) || super.isAlliedTo(entity);
    }
    @Override protected void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        if (owner != null) tag.putUUID("Owner", owner);
        tag.putBoolean("Sitting", sitting);
    }
    @Override protected void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        owner = tag.hasUUID("Owner") ? tag.getUUID("Owner") : null;
        sitting = tag.getBoolean("Sitting");
    }
}
