// Stand-in for Minecraft's Player: only what the mod calls. Inventory, food, abilities, cooldowns, messages;
// attack (CriticalHitEvent, then hurt) and entity clicks (interactOn) as the game calls them.
package net.minecraft.world.entity.player;
import com.mojang.authlib.GameProfile;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.CriticalHitEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    protected FoodData foodData = new FoodData();
    private final Abilities abilities = new Abilities();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    protected HumanoidArm mainArm = HumanoidArm.RIGHT;
    private final List<DisplayedMessage> displayedMessages = new ArrayList<>();
    public Player(Level level, BlockPos pos, float yRot, GameProfile gameProfile) {
        super(EntityType.PLAYER, level);
        uuid = gameProfile.getId();
        moveTo(pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5, yRot, 0.0F);
        getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(1.0);
    }
    public Inventory getInventory() { return inventory; }
    public Abilities getAbilities() { return abilities; }
    public FoodData getFoodData() { return foodData; }
    public ItemCooldowns getCooldowns() { return cooldowns; }
    @Override public boolean hasInfiniteMaterials() { return abilities.instabuild; }
    public boolean isSecondaryUseActive() { return isShiftKeyDown(); }
    @Override public HumanoidArm getMainArm() { return mainArm; }
    /**
     * Always true here; the game refuses when both players are on one team without friendly fire.
     */
    public boolean canHarmPlayer(Player other) { return true; }
    public void displayClientMessage(Component chatComponent, boolean actionBar) { displayedMessages.add(new DisplayedMessage(chatComponent, actionBar)); }
    /** Stand-in only: the messages shown to this player, oldest first. */
    public List<DisplayedMessage> getDisplayedMessages() { return displayedMessages; }
    public record DisplayedMessage(Component message, boolean actionBar) { }
    @Override public ItemStack getItemBySlot(EquipmentSlot slot) {
        return slot == EquipmentSlot.MAINHAND ? inventory.getSelected() : slot == EquipmentSlot.OFFHAND ? inventory.offhand.get(0) : super.getItemBySlot(slot);
    }
    @Override public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        if (slot == EquipmentSlot.MAINHAND) inventory.items.set(inventory.selected, stack);
        else if (slot == EquipmentSlot.OFFHAND) inventory.offhand.set(0, stack);
        else super.setItemSlot(slot, stack);
    }
    public boolean addItem(ItemStack stack) { return inventory.add(stack); }
    /**
     * Unlike the game, the dropped entity gets no pickup delay, throw motion or thrower.
     */
    public ItemEntity drop(ItemStack stack, boolean includeThrowerName) {
        if (stack.isEmpty()) return null;
        ItemEntity item = new ItemEntity(level(), getX(), getEyeY() - 0.3, getZ(), stack);
        level().addFreshEntity(item);
        return item;
    }
    @Override protected void onMainHandChanged() { attackStrengthTicker = 0; }
    public boolean canEat(boolean canAlwaysEat) { return abilities.invulnerable || canAlwaysEat || foodData.needsFood(); }
    @Override public ItemStack eat(Level level, ItemStack food, FoodProperties foodProperties) {
        foodData.eat(foodProperties);
        return super.eat(level, food, foodProperties);
    }
    public void causeFoodExhaustion(float exhaustion) { if (!abilities.invulnerable) foodData.addExhaustion(exhaustion); }
    public float getAttackStrengthScale(float adjustTicks) {
        return Math.min(1.0F, (attackStrengthTicker + adjustTicks) * (float) getAttributeValue(Attributes.ATTACK_SPEED) / 20.0F);
    }
    /**
     * Unlike the game, invulnerability blocks even sources tagged to bypass it, and no difficulty
     * scaling applies.
     */
    @Override public boolean hurt(net.minecraft.world.damagesource.DamageSource source, float amount) { return !abilities.invulnerable && super.hurt(source, amount); }
    /**
     * Unlike the game, no AttackEntityEvent is posted and sweeping, sprint knockback and
     * enchantment bonuses are left out.
     */
    public void attack(Entity target) {
        detectEquipmentUpdates();
        ItemStack weapon = getWeaponItem();
        float strength = getAttackStrengthScale(0.5F);
        float damage = (float) getAttributeValue(Attributes.ATTACK_DAMAGE) * (0.2F + strength * strength * 0.8F);
        // Unlike the game, sprinting, climbing, water, blindness and riding do not rule out a
        // critical hit.
        boolean critical = strength > 0.9F && fallDistance > 0.0F && !onGround() && target instanceof LivingEntity;
        CriticalHitEvent crit = NeoForge.EVENT_BUS.post(new CriticalHitEvent(this, target, critical ? 1.5F : 1.0F, critical));
        if (crit.isCriticalHit()) damage *= crit.getDamageMultiplier();
        // NeoForge resets the attack strength at the end, so that it is right during the attack's events.
        if (!target.hurt(damageSources().playerAttack(this), damage)) { attackStrengthTicker = 0; return; }
        double yaw = getYRot() * (Math.PI / 180.0);
        float knockback = (float) getAttributeValue(Attributes.ATTACK_KNOCKBACK);
        if (knockback > 0.0F && target instanceof LivingEntity living) living.knockback(knockback * 0.5F, Math.sin(yaw), -Math.cos(yaw));
        setLastHurtMob(target);
        if (target instanceof LivingEntity living && !weapon.isEmpty()) weapon.getItem().hurtEnemy(weapon, living, this);
        causeFoodExhaustion(0.1F);
        attackStrengthTicker = 0;
    }
    /**
     * Unlike the game, spectators are not special-cased and the held item's interactLivingEntity
     * is not tried after the entity passes.
     */
    public InteractionResult interactOn(Entity entity, InteractionHand hand) {
        PlayerInteractEvent.EntityInteractSpecific specific = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteractSpecific(this, hand, entity, new Vec3(0.0, entity.getBbHeight() * 0.5, 0.0)));
        if (specific.isCanceled()) return specific.getCancellationResult();
        PlayerInteractEvent.EntityInteract event = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(this, hand, entity));
        if (event.isCanceled()) return event.getCancellationResult();
        return entity.interact(this, hand);
    }
    @Override public void tick() {
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Pre(this));
        super.tick();
        foodData.tick(this);
        cooldowns.tick();
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(this));
    }
    @Override protected void tickDeath() { }
}
