// Stand-in for Minecraft's Mob: only what the mod calls. Target (firing LivingChangeTargetEvent), a
// navigation that records where it was sent, equipment drop chances, interaction.
package net.minecraft.world.entity;
import com.github.alexmodguy.alexscaves.server.entity.util.EntityDropChanceAccessor;
import java.util.Arrays;
import javax.annotation.Nullable;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingChangeTargetEvent;
public abstract class Mob extends LivingEntity implements EntityDropChanceAccessor {
    private final float[] dropChances = new float[EquipmentSlot.values().length];
    private final PathNavigation navigation = new PathNavigation();
    @Nullable private LivingEntity target;
    protected Mob(EntityType<? extends Mob> entityType, Level level) {
        super(entityType, level);
        Arrays.fill(dropChances, 0.085F);
    }
    public PathNavigation getNavigation() { return navigation; }
    @Nullable public LivingEntity getTarget() { return target; }
    public void setTarget(@Nullable LivingEntity target) {
        LivingChangeTargetEvent event = NeoForge.EVENT_BUS.post(new LivingChangeTargetEvent(this, target, LivingChangeTargetEvent.LivingTargetType.MOB_TARGET));
        if (!event.isCanceled()) this.target = event.getNewAboutToBeSetTarget();
    }
    @Override public final InteractionResult interact(Player player, InteractionHand hand) { return isAlive() ? mobInteract(player, hand) : InteractionResult.PASS; }
    protected InteractionResult mobInteract(Player player, InteractionHand hand) { return InteractionResult.PASS; }
    @Override protected void dropCustomDeathLoot(ServerLevel level, DamageSource damageSource, boolean recentlyHit) {
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack stack = getItemBySlot(slot);
            float chance = dropChances[slot.ordinal()];
            // The game also skips items with the vanishing curse and gives dropped gear random
            // damage when the chance is at most 1; this stub does neither.
            if (!stack.isEmpty() && (recentlyHit || chance > 1.0F) && random.nextFloat() < chance) {
                spawnAtLocation(stack);
                setItemSlot(slot, ItemStack.EMPTY);
            }
        }
    }
    @Override public float ac_getEquipmentDropChance(EquipmentSlot slot) { return dropChances[slot.ordinal()]; }
    @Override public void ac_setDropChance(EquipmentSlot slot, float chance) { dropChances[slot.ordinal()] = chance; }
    @Override public void ac_dropCustomDeathLoot(ServerLevel level, DamageSource damageSource, boolean recentlyHit) { dropCustomDeathLoot(level, damageSource, recentlyHit); }
    /**
     * This stub clears a dead target in aiStep, while the game's Mob leaves that to its target
     * goals.
     */
    @Override public void aiStep() { if (target != null && !target.isAlive()) target = null; }
}
