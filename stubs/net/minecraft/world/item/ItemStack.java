// Stand-in for Minecraft's ItemStack (with NeoForge's IItemStackExtension members): only what the mod calls.
package net.minecraft.world.item;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.Tag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.ItemAttributeModifierEvent;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0, new LinkedHashMap<>());
    // JSON form: {"id": "ns:path", "count": n, "components": {"ns:type": value, "!ns:removed": {}}}
    public static final Codec<ItemStack> CODEC = Codec.ofJson(ItemStack::encodeJson, ItemStack::decodeJson, "ItemStack");
    /**
     * Unlike the game's strict codec, no extra check is made here, so a count above the item's
     * stack size passes.
     */
    public static final Codec<ItemStack> STRICT_CODEC = CODEC;
    /**
     * Unlike the game, which writes count, item id and component patch in binary and refuses empty
     * stacks, this writes the JSON form as one string.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, ItemStack> STREAM_CODEC = StreamCodec.of(
            (buf, stack) -> buf.writeUtf(encodeJson(stack).getOrThrow().toString(), Integer.MAX_VALUE / 4),
            buf -> decodeJson(JsonParser.parseString(buf.readUtf(Integer.MAX_VALUE / 4))).getOrThrow());
    public static final StreamCodec<RegistryFriendlyByteBuf, List<ItemStack>> LIST_STREAM_CODEC = STREAM_CODEC.apply(ByteBufCodecs.list());

    private int count;
    @Nullable private final Item item;
    // The component patch: a value replaces the prototype's, an empty Optional removes it.
    private final Map<DataComponentType<?>, Optional<?>> patch;

    public ItemStack(ItemLike item) { this(item, 1); }
    public ItemStack(ItemLike item, int count) { this(item.asItem(), count, new LinkedHashMap<>()); }
    private ItemStack(Item item, int count, Map<DataComponentType<?>, Optional<?>> patch) {
        this.item = item;
        this.count = count;
        this.patch = patch;
    }

    private static DataResult<JsonElement> encodeJson(ItemStack stack) {
        JsonObject json = new JsonObject(), components = new JsonObject();
        json.addProperty("id", BuiltInRegistries.ITEM.getKey(stack.getItem()).toString());
        json.addProperty("count", stack.getCount());
        stack.patch.forEach((type, value) -> {
            ResourceLocation id = BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(type);
            if (id != null && !type.isTransient()) {
                components.add(value.isEmpty() ? "!" + id : id.toString(), value.isEmpty() ? new JsonObject() : encodeComponent(type, value.get()));
            }
        });
        if (components.size() > 0) json.add("components", components);
        return DataResult.success(json);
    }

    @SuppressWarnings("unchecked")
    private static <T> JsonElement encodeComponent(DataComponentType<T> type, Object value) { return type.codecOrThrow().encodeJson((T) value).getOrThrow(); }

    /**
     * Unlike the game's codec, which requires a count from 1 to 99, a count of 0 or less decodes
     * here to EMPTY and counts above 99 are kept.
     */
    private static DataResult<ItemStack> decodeJson(JsonElement json) {
        JsonObject object = json.getAsJsonObject();
        ResourceLocation id = ResourceLocation.tryParse(object.get("id").getAsString());
        if (id == null || !BuiltInRegistries.ITEM.containsKey(id)) return DataResult.error(() -> "Unknown item: " + object.get("id"));
        ItemStack stack = new ItemStack(BuiltInRegistries.ITEM.get(id), object.has("count") ? object.get("count").getAsInt() : 1);
        if (stack.isEmpty()) return DataResult.success(EMPTY);
        if (object.has("components")) {
            for (Map.Entry<String, JsonElement> entry : object.getAsJsonObject("components").entrySet()) {
                String key = entry.getKey();
                DataComponentType<?> type = BuiltInRegistries.DATA_COMPONENT_TYPE.get(ResourceLocation.parse(key.replace("!", "")));
                if (key.startsWith("!")) stack.remove(type);
                else setFromJson(stack, type, entry.getValue());
            }
        }
        return DataResult.success(stack);
    }

    private static <T> void setFromJson(ItemStack stack, DataComponentType<T> type, JsonElement json) { stack.set(type, type.codecOrThrow().decodeJson(json).getOrThrow()); }

    public static Optional<ItemStack> parse(HolderLookup.Provider lookupProvider, Tag tag) { return CODEC.parse(NbtOps.INSTANCE, tag).result(); }
    public static ItemStack parseOptional(HolderLookup.Provider lookupProvider, CompoundTag tag) { return tag.isEmpty() ? EMPTY : parse(lookupProvider, tag).orElse(EMPTY); }
    /**
     * Unlike the game, which throws an IllegalStateException for an empty stack, no emptiness
     * check is made here.
     */
    public Tag save(HolderLookup.Provider levelRegistryAccess) { return CODEC.encodeStart(NbtOps.INSTANCE, this).getOrThrow(); }
    public Tag saveOptional(HolderLookup.Provider levelRegistryAccess) { return isEmpty() ? new CompoundTag() : save(levelRegistryAccess); }

    public boolean isEmpty() { return item == null || item == Items.AIR || count <= 0; }
    public ItemStack split(int amount) {
        ItemStack split = copyWithCount(Math.min(amount, getCount()));
        shrink(split.getCount());
        return split;
    }
    public Item getItem() { return isEmpty() ? Items.AIR : item; }
    public boolean is(TagKey<Item> tag) { return getItemHolder().is(tag); }
    public boolean is(Item item) { return getItem() == item; }
    private Holder<Item> getItemHolder() { return BuiltInRegistries.ITEM.wrapAsHolder(getItem()); }
    public int getCount() { return isEmpty() ? 0 : count; }
    public void setCount(int count) { this.count = count; }
    public void grow(int increment) { setCount(getCount() + increment); }
    public void shrink(int decrement) { grow(-decrement); }
    public void consume(int amount, @Nullable LivingEntity entity) {
        if (!(entity instanceof Player player) || !player.hasInfiniteMaterials()) shrink(amount);
    }
    public int getMaxStackSize() { return getOrDefault(DataComponents.MAX_STACK_SIZE, 1); }
    public ItemStack copy() { return isEmpty() ? EMPTY : new ItemStack(item, count, new LinkedHashMap<>(patch)); }
    public ItemStack copyWithCount(int count) {
        ItemStack copy = copy();
        if (!copy.isEmpty()) copy.setCount(count);
        return copy;
    }
    public static boolean matches(ItemStack stack, ItemStack other) { return stack.getCount() == other.getCount() && isSameItemSameComponents(stack, other); }
    public static boolean isSameItem(ItemStack stack, ItemStack other) { return stack.is(other.getItem()); }
    public static boolean isSameItemSameComponents(ItemStack stack, ItemStack other) {
        return stack.is(other.getItem()) && (stack.isEmpty() || stack.patch.equals(other.patch));
    }
    @Override public String toString() { return getCount() + " " + getItem(); }

    @Nullable @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<? extends T> type) {
        if (item == null) return null;
        Optional<?> patched = patch.get(type);
        return patched != null ? (T) patched.orElse(null) : item.defaultComponent(type);
    }
    public <T> T getOrDefault(DataComponentType<? extends T> type, T defaultValue) {
        T value = get(type);
        return value != null ? value : defaultValue;
    }
    public boolean has(DataComponentType<?> type) { return get(type) != null; }
    @Nullable
    public <T> T set(DataComponentType<? super T> type, @Nullable T value) {
        @SuppressWarnings("unchecked")
        T previous = (T) get(type);
        if (value == null) remove(type);
        else if (this != EMPTY) {
            if (Objects.equals(item.defaultComponent(type), value)) patch.remove(type);
            else patch.put(type, Optional.of(value));
        }
        return previous;
    }
    @Nullable
    public <T> T remove(DataComponentType<? extends T> type) {
        T previous = get(type);
        if (this != EMPTY) {
            if (item.defaultComponent(type) != null) patch.put(type, Optional.empty());
            else patch.remove(type);
        }
        return previous;
    }

    public boolean isDamageableItem() { return has(DataComponents.MAX_DAMAGE) && has(DataComponents.DAMAGE); }
    public int getDamageValue() { return Math.clamp(getOrDefault(DataComponents.DAMAGE, 0), 0, getMaxDamage()); }
    public void setDamageValue(int damage) { set(DataComponents.DAMAGE, Math.clamp(damage, 0, getMaxDamage())); }
    public int getMaxDamage() { return getOrDefault(DataComponents.MAX_DAMAGE, 0); }
    public void hurtAndBreak(int damage, ServerLevel level, @Nullable LivingEntity entity, Consumer<Item> onBreak) {
        // Unlike the game, enchantments such as Unbreaking do not reduce the damage, and a
        // negative amount is ignored rather than lowering the damage value.
        if (!isDamageableItem() || entity instanceof Player player && player.hasInfiniteMaterials() || damage <= 0) return;
        setDamageValue(getDamageValue() + damage);
        if (getDamageValue() >= getMaxDamage()) {
            Item broken = getItem();
            shrink(1);
            onBreak.accept(broken);
        }
    }
    public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) {
        if (entity.level() instanceof ServerLevel serverLevel) hurtAndBreak(amount, serverLevel, entity, item -> entity.onEquippedItemBroken(item, slot));
    }

    public InteractionResult useOn(UseOnContext context) { return getItem().useOn(context); }
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand usedHand) { return getItem().use(level, player, usedHand); }
    public ItemStack finishUsingItem(Level level, LivingEntity livingEntity) { return getItem().finishUsingItem(this, level, livingEntity); }
    public void releaseUsing(Level level, LivingEntity livingEntity, int timeLeft) { getItem().releaseUsing(this, level, livingEntity, timeLeft); }
    public int getUseDuration(LivingEntity entity) { return getItem().getUseDuration(this, entity); }
    // No item of the mod has these: the game loop's calls do nothing.
    public void mineBlock(Level level, BlockState state, BlockPos pos, Player player) {}
    public boolean useOnRelease() { return false; }
    // NeoForge's IItemStackExtension members.
    public boolean doesSneakBypassUse(net.minecraft.world.level.LevelReader level, BlockPos pos, Player player) { return isEmpty(); }
    @Nullable public FoodProperties getFoodProperties(@Nullable LivingEntity entity) { return get(DataComponents.FOOD); }
    public ItemStack getCraftingRemainingItem() { return getItem().getCraftingRemainingItem(this); }
    public boolean hasCraftingRemainingItem() { return !getCraftingRemainingItem().isEmpty(); }

    // The name, the item's own lines, then NeoForge's ItemTooltipEvent (EventHooks.onItemTooltip), as the game builds a tooltip.
    public List<Component> getTooltipLines(Item.TooltipContext context, @Nullable Player player, TooltipFlag flag) {
        // Unlike the game, no enchantment, attribute or durability lines are added, and the name
        // gets no rarity color or custom-name italics.
        List<Component> lines = new java.util.ArrayList<>(List.of(getHoverName()));
        getItem().appendHoverText(this, context, lines, flag);
        net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.entity.player.ItemTooltipEvent(this, player, lines, flag, context));
        return lines;
    }

    public Component getHoverName() {
        Component customName = get(DataComponents.CUSTOM_NAME);
        return customName != null ? customName : getItem().getName(this);
    }
    /**
     * Unlike the game, the enchantment glint override component and the item's own isFoil are not
     * consulted.
     */
    public boolean hasFoil() { return isEnchanted(); }
    public boolean isEnchanted() { return !getTagEnchantments().isEmpty(); }
    public ItemEnchantments getTagEnchantments() { return getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY); }
    public int getEnchantmentLevel(Holder<Enchantment> enchantment) { return getTagEnchantments().getLevel(enchantment); }
    public void enchant(Holder<Enchantment> enchantment, int level) {
        Map<Holder<Enchantment>, Integer> enchantments = new LinkedHashMap<>(getTagEnchantments().enchantments());
        // Unlike the game, which keeps the higher of the old and new level and ignores levels of 0
        // or less, the new level always replaces the old.
        enchantments.put(enchantment, level);
        set(DataComponents.ENCHANTMENTS, new ItemEnchantments(enchantments));
    }
    // The item's modifiers as changed by ItemAttributeModifierEvent.
    public void forEachModifier(EquipmentSlot equipmentSlot, BiConsumer<Holder<Attribute>, AttributeModifier> action) {
        // Unlike the game, enchantments add no attribute modifiers here.
        ItemAttributeModifierEvent event = new ItemAttributeModifierEvent(this, getOrDefault(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY));
        NeoForge.EVENT_BUS.post(event);
        event.build().forEach(equipmentSlot, action);
    }
}

