// Stand-in for Minecraft's ItemEntity: a dropped stack lying in the level (no physics, no merging).
package net.minecraft.world.entity.item;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
public class ItemEntity extends Entity {
    private ItemStack item = ItemStack.EMPTY;
    public ItemEntity(EntityType<? extends ItemEntity> entityType, Level level) { super(entityType, level); }
    /**
     * Unlike the game, this constructor gives the dropped stack no random starting motion.
     */
    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        this(EntityType.ITEM, level);
        setPos(x, y, z);
        item = stack;
    }
    public ItemStack getItem() { return item; }
    @Override protected void defineSynchedData(SynchedEntityData.Builder builder) { }
    @Override protected void addAdditionalSaveData(CompoundTag tag) { if (!item.isEmpty()) tag.put("Item", item.save(registryAccess())); }
    @Override protected void readAdditionalSaveData(CompoundTag tag) { item = ItemStack.parseOptional(registryAccess(), tag.getCompound("Item")); }
}
