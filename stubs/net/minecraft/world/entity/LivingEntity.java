// Stand-in for Minecraft's LivingEntity: only what the mod calls. Health and attributes, damage and death
// (firing NeoForge's damage events), effects, hands and equipment, item use, knockback.
package net.minecraft.world.entity;
import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.damagesource.DamageContainer;
import net.neoforged.neoforge.event.entity.living.*;
public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes = new AttributeMap();
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class), lastEquipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    protected float lastHurt;
    protected ItemStack useItem = ItemStack.EMPTY;
    protected int useItemRemaining, attackStrengthTicker, deathTime;
    @Nullable private InteractionHand usedItemHand;
    @Nullable private LivingEntity lastHurtByMob, lastHurtMob;
    private int lastHurtByMobTimestamp, lastHurtMobTimestamp;
    protected LivingEntity(EntityType<? extends LivingEntity> entityType, Level level) {
        super(entityType, level);
        defaultAttributeValues().forEach((attribute, value) -> getAttribute(attribute).setBaseValue(value));
        health = getMaxHealth();
    }
    /** Stand-in for the entity type's default attributes (DefaultAttributes in the game). */
    protected Map<Holder<Attribute>, Double> defaultAttributeValues() { return new HashMap<>(); }
    @Override protected void defineSynchedData(SynchedEntityData.Builder builder) { }
    public AttributeInstance getAttribute(Holder<Attribute> attribute) { return attributes.getInstance(attribute); }
    public double getAttributeValue(Holder<Attribute> attribute) { return attributes.getValue(attribute); }
    public float getHealth() { return health; }
    public void setHealth(float health) { this.health = Math.max(0.0F, Math.min(health, getMaxHealth())); }
    public final float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }
    public boolean isDeadOrDying() { return health <= 0.0F; }
    @Override public boolean isAlive() { return !isRemoved() && health > 0.0F; }
    /**
     * No LivingHealEvent is posted here. NeoForge posts it before healing and lets it cancel or
     * change the amount.
     */
    public void heal(float amount) { if (health > 0.0F) setHealth(health + amount); }
    public boolean isBaby() { return false; }
    @Override public boolean isPickable() { return !isRemoved(); }
    @Override public boolean hurt(DamageSource source, float amount) {
        if (isInvulnerableTo(source) || level().isClientSide || isDeadOrDying() || source.is(DamageTypeTags.IS_FIRE) && hasEffect(MobEffects.FIRE_RESISTANCE)) return false;
        DamageContainer container = new DamageContainer(source, amount);
        if (NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(this, container)).isCanceled()) return false;
        amount = container.getNewDamage();
        boolean blocked = amount > 0.0F && isDamageSourceBlocked(source);
        if (blocked) {
            container.setBlockedDamage(amount);
            amount = container.getNewDamage();
        }
        // The game also lets sources tagged BYPASSES_COOLDOWN through during invulnerability, but
        // this stub never checks that tag.
        boolean applied = invulnerableTime <= 10;
        if (!applied) {
            if (amount <= lastHurt) return false;
            container.setNewDamage(amount - lastHurt);
        } else invulnerableTime = 20;
        lastHurt = amount;
        actuallyHurt(source, container);
        Entity attacker = source.getEntity();
        if (attacker instanceof LivingEntity living) setLastHurtByMob(living);
        if (applied && !blocked && attacker != null && !source.is(DamageTypeTags.NO_KNOCKBACK)) knockback(0.4, attacker.getX() - getX(), attacker.getZ() - getZ());
        if (isDeadOrDying()) die(source);
        return !blocked || amount > 0.0F;
    }
    protected void actuallyHurt(DamageSource source, DamageContainer container) {
        MobEffectInstance resistance = getEffect(MobEffects.DAMAGE_RESISTANCE);
        // This stub takes off only Resistance, and it skips Resistance for the
        // BYPASSES_INVULNERABILITY tag, where the game checks BYPASSES_RESISTANCE. The game also
        // subtracts armor, enchantment protection and absorption hearts, which are not applied
        // here.
        if (resistance != null && !source.is(DamageTypeTags.BYPASSES_INVULNERABILITY)) container.setNewDamage(Math.max(container.getNewDamage() * (20 - resistance.getAmplifier() * 5) / 25.0F, 0.0F));
        float amount = Math.max(0.0F, NeoForge.EVENT_BUS.post(new LivingDamageEvent.Pre(this, container)).getNewDamage());
        setHealth(health - amount);
        container.setNewDamage(amount);
        NeoForge.EVENT_BUS.post(new LivingDamageEvent.Post(this, container));
    }
    public boolean isDamageSourceBlocked(DamageSource source) {
        Vec3 from = source.getSourcePosition();
        return !source.is(DamageTypeTags.BYPASSES_SHIELD) && isBlocking() && from != null && from.subtract(position()).dot(calculateViewVector(0.0F, getYHeadRot())) > 0.0;
    }
    /**
     * In the game NeoForge posts LivingKnockBackEvent here, which can cancel or change the push;
     * this stub posts nothing.
     */
    public void knockback(double strength, double x, double z) {
        strength *= 1.0 - getAttributeValue(Attributes.KNOCKBACK_RESISTANCE);
        if (strength <= 0.0 || x * x + z * z < 1.0E-5) return;
        Vec3 motion = getDeltaMovement(), push = new Vec3(x, 0.0, z).normalize().scale(strength);
        setDeltaMovement(motion.x / 2.0 - push.x, onGround() ? Math.min(0.4, motion.y / 2.0 + strength) : motion.y, motion.z / 2.0 - push.z);
    }
    public void die(DamageSource source) {
        if (NeoForge.EVENT_BUS.post(new LivingDeathEvent(this, source)).isCanceled() || isRemoved()) return;
        Entity killer = source.getEntity();
        // Only custom death loot drops here. The game also rolls the loot table, drops experience
        // and posts LivingDropsEvent.
        if (level() instanceof ServerLevel serverLevel && (killer == null || killer.killedEntity(serverLevel, this))) dropCustomDeathLoot(serverLevel, source, killer instanceof net.minecraft.world.entity.player.Player);
    }
    protected void dropCustomDeathLoot(ServerLevel level, DamageSource source, boolean recentlyHit) { }
    protected void tickDeath() { if (++deathTime >= 20) remove(RemovalReason.KILLED); }
    @Nullable public LivingEntity getLastHurtByMob() { return lastHurtByMob; }
    public int getLastHurtByMobTimestamp() { return lastHurtByMobTimestamp; }
    public void setLastHurtByMob(@Nullable LivingEntity livingEntity) {
        lastHurtByMob = livingEntity;
        lastHurtByMobTimestamp = tickCount;
    }
    @Nullable public LivingEntity getLastHurtMob() { return lastHurtMob; }
    public int getLastHurtMobTimestamp() { return lastHurtMobTimestamp; }
    public void setLastHurtMob(Entity entity) {
        lastHurtMob = entity instanceof LivingEntity living ? living : null;
        lastHurtMobTimestamp = tickCount;
    }
    public boolean hasEffect(Holder<MobEffect> effect) { return activeEffects.containsKey(effect.value()); }
    @Nullable public MobEffectInstance getEffect(Holder<MobEffect> effect) { return activeEffects.get(effect.value()); }
    public final boolean addEffect(MobEffectInstance effectInstance) { return addEffect(effectInstance, null); }
    /**
     * No MobEffectEvent.Applicable or MobEffectEvent.Added is posted here, so nothing can veto or
     * observe a new effect as it can in NeoForge.
     */
    public boolean addEffect(MobEffectInstance instance, @Nullable Entity entity) {
        MobEffect effect = instance.getEffect().value();
        MobEffectInstance current = activeEffects.get(effect);
        if (current == null) {
            activeEffects.put(effect, instance);
            effect.addAttributeModifiers(attributes, instance.getAmplifier());
            instance.onEffectStarted(this);
            instance.onEffectAdded(this);
            return true;
        }
        if (!current.update(instance)) return false;
        effect.addAttributeModifiers(attributes, current.getAmplifier());
        return true;
    }
    public boolean removeEffect(Holder<MobEffect> effect) {
        MobEffectInstance removed = activeEffects.remove(effect.value());
        if (removed != null) effect.value().removeAttributeModifiers(attributes);
        return removed != null;
    }
    protected void tickEffects() {
        for (MobEffectInstance instance : new ArrayList<>(activeEffects.values())) {
            if (!instance.tick(this, () -> { }) && activeEffects.get(instance.getEffect().value()) == instance) removeEffect(instance.getEffect());
        }
    }
    public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
    public static EquipmentSlot getSlotForHand(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND; }
    public void onEquippedItemBroken(net.minecraft.world.item.Item item, EquipmentSlot slot) { }
    public ItemStack getMainHandItem() { return getItemBySlot(EquipmentSlot.MAINHAND); }
    public ItemStack getOffhandItem() { return getItemBySlot(EquipmentSlot.OFFHAND); }
    public ItemStack getWeaponItem() { return getMainHandItem(); }
    public ItemStack getItemInHand(InteractionHand hand) { return getItemBySlot(getSlotForHand(hand)); }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { setItemSlot(getSlotForHand(hand), stack); }
    /**
     * This stub always returns RIGHT, while in the game Mob reads its left-handed flag and Player
     * reads its arm setting.
     */
    public HumanoidArm getMainArm() { return HumanoidArm.RIGHT; }
    public boolean hasInfiniteMaterials() { return false; }
    /** Puts the attribute modifiers of changed equipment on the attribute map (collectEquipmentChanges in the game). */
    protected void detectEquipmentUpdates() {
        // In the game NeoForge posts LivingEquipmentChangeEvent for each changed slot, but this
        // stub posts none.
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack previous = lastEquipment.getOrDefault(slot, ItemStack.EMPTY), current = getItemBySlot(slot);
            if (ItemStack.matches(previous, current)) continue;
            if (!previous.isEmpty()) previous.forEachModifier(slot, (attribute, modifier) -> getAttribute(attribute).removeModifier(modifier.id()));
            if (!current.isEmpty()) current.forEachModifier(slot, (attribute, modifier) -> getAttribute(attribute).addTransientModifier(modifier));
            lastEquipment.put(slot, current.copy());
            if (slot == EquipmentSlot.MAINHAND && !ItemStack.isSameItem(previous, current)) onMainHandChanged();
        }
    }
    protected void onMainHandChanged() { }
    public boolean isUsingItem() { return usedItemHand != null; }
    public InteractionHand getUsedItemHand() { return usedItemHand == null ? InteractionHand.MAIN_HAND : usedItemHand; }
    public ItemStack getUseItem() { return useItem; }
    public int getUseItemRemainingTicks() { return useItemRemaining; }
    /**
     * This stub posts no LivingEntityUseItemEvent when use starts, ticks, stops or finishes, and
     * it never calls the item's onUseTick, unlike the game.
     */
    public void startUsingItem(InteractionHand hand) {
        ItemStack stack = getItemInHand(hand);
        if (stack.isEmpty() || isUsingItem()) return;
        useItem = stack;
        useItemRemaining = stack.getUseDuration(this);
        usedItemHand = hand;
    }
    protected void updatingUsingItem() {
        if (!isUsingItem()) return;
        if (!ItemStack.isSameItem(getItemInHand(usedItemHand), useItem)) {
            stopUsingItem();
            return;
        }
        useItem = getItemInHand(usedItemHand);
        if (--useItemRemaining == 0 && !level().isClientSide && !useItem.useOnRelease()) {
            InteractionHand hand = usedItemHand;
            ItemStack result = useItem.finishUsingItem(level(), this);
            if (result != useItem) setItemInHand(hand, result);
            stopUsingItem();
        }
    }
    public void releaseUsingItem() {
        if (!useItem.isEmpty()) useItem.releaseUsing(level(), this, useItemRemaining);
        stopUsingItem();
    }
    public void stopUsingItem() {
        useItem = ItemStack.EMPTY;
        useItemRemaining = 0;
        usedItemHand = null;
    }
    public boolean isBlocking() { return isUsingItem() && useItem.getItem().getUseAnimation(useItem) == UseAnim.BLOCK && useItem.getItem().getUseDuration(useItem, this) - useItemRemaining >= 5; }
    public ItemStack eat(Level level, ItemStack food, FoodProperties foodProperties) {
        for (FoodProperties.PossibleEffect possible : foodProperties.effects()) if (random.nextFloat() < possible.probability()) addEffect(possible.effect());
        if (!hasInfiniteMaterials()) food.shrink(1);
        return food;
    }
    @Override public void tick() {
        super.tick();
        updatingUsingItem();
        detectEquipmentUpdates();
        attackStrengthTicker++;
        aiStep();
    }
    @Override public void baseTick() {
        super.baseTick();
        if (isDeadOrDying()) tickDeath();
        if (invulnerableTime > 0) invulnerableTime--;
        tickEffects();
    }
    public void aiStep() { }
    /**
     * This stub leaves out attributes, absorption, hurt time and death time, which the game also
     * saves.
     */
    @Override protected void addAdditionalSaveData(CompoundTag tag) {
        tag.putFloat("Health", health);
        ListTag effects = new ListTag();
        activeEffects.values().forEach(instance -> effects.add(instance.save()));
        tag.put("active_effects", effects);
    }
    @Override protected void readAdditionalSaveData(CompoundTag tag) {
        ListTag effects = tag.getList("active_effects", Tag.TAG_COMPOUND);
        // Loaded effects go through addEffect in this stub, so start hooks run and attribute
        // modifiers are applied again, while the game puts loaded effects straight into the map.
        for (int i = 0; i < effects.size(); i++) addEffect(MobEffectInstance.load(effects.getCompound(i)));
        if (tag.contains("Health")) setHealth(tag.getFloat("Health"));
    }
}
