// Stand-in for Alex's Caves' DinosaurSpiritEntity.
package com.github.alexmodguy.alexscaves.server.entity.item;

import com.github.alexmodguy.alexscaves.server.misc.ACDamageTypes;
import java.util.*;
import net.minecraft.nbt.*;
import net.minecraft.network.syncher.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public class DinosaurSpiritEntity extends Entity {
    private DinosaurType dinosaurType = DinosaurType.TREMORSAURUS;
    private UUID playerUUID;
    private int enchantmentLevel, attackingEntityId = -1, delaySpawn, fadeTicks;
    private boolean fading;
    private float rotateOffset;

    public DinosaurSpiritEntity(EntityType<?> type, Level level) { super(type, level); }

    public void tick() {
        super.tick();
        Player player = playerUUID == null ? null : level().getPlayerByUUID(playerUUID);
        if (level().isClientSide || delaySpawn-- > 0) return;
        if (fading) {
            if (++fadeTicks >= 10) discard();
        } else if (dinosaurType == DinosaurType.GROTTOCERATOPS && player != null && player.isAlive()) {
            double angle = Math.toRadians(rotateOffset + tickCount * 4.0F);
            setPos(player.getX() + Math.sin(angle) * 1.5, player.getY(), player.getZ() + Math.cos(angle) * 1.5);
        } else {
            if (dinosaurType != DinosaurType.GROTTOCERATOPS && getAttackingEntity() instanceof LivingEntity target && target.isAlive()) {
                target.hurt(ACDamageTypes.causeSpiritDinosaurDamage(level().registryAccess(), player != null ? player : this),
                        dinosaurType == DinosaurType.TREMORSAURUS ? 6 + 2 * enchantmentLevel : 4 + enchantmentLevel);
            }
            fading = true;
        }
    }

    public DinosaurType getDinosaurType() { return dinosaurType; }
    public void setDinosaurType(DinosaurType dinosaurType) { this.dinosaurType = dinosaurType; }
    public UUID getPlayerUUID() { return playerUUID; }
    public void setPlayerUUID(UUID playerUUID) { this.playerUUID = playerUUID; }
    public void setEnchantmentLevel(int enchantmentLevel) { this.enchantmentLevel = enchantmentLevel; }
    public void setAttackingEntityId(int attackingEntityId) { this.attackingEntityId = attackingEntityId; }
    public Entity getAttackingEntity() { return level().getEntity(attackingEntityId); }
    public void setDelaySpawn(int delaySpawn) { this.delaySpawn = delaySpawn; }
    public boolean isFading() { return fading; }
    public void setFading(boolean fading) { this.fading = fading; }
    public void setRotateOffset(float rotateOffset) { this.rotateOffset = rotateOffset; }
    protected void defineSynchedData(SynchedEntityData.Builder builder) {}
    protected void readAdditionalSaveData(CompoundTag tag) {}
    protected void addAdditionalSaveData(CompoundTag tag) {}
    public enum DinosaurType { SUBTERRANODON, TREMORSAURUS, GROTTOCERATOPS }
}
