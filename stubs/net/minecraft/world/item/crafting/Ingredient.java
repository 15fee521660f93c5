// Stand-in for Minecraft's Ingredient: only what the mod calls. Item and tag values, read from and written
package net.minecraft.world.item.crafting;
import com.google.gson.*;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Stream;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.*;
import net.minecraft.world.level.ItemLike;
/**
 * Keeps items and tags in one list, resolves tags through the item registry on every getItems
 * call, and matches a stack against either kind.
 */
public final class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient EMPTY = new Ingredient(List.of());
    public static final Codec<Ingredient> CODEC = Codec.ofJson(ingredient -> DataResult.success(ingredient.toJson()), json -> DataResult.success(fromJson(json)), "Ingredient");
    /**
     * Accepts an empty list here, unlike Minecraft's, whose non-empty codec reports an empty
     * ingredient as an error.
     */
    public static final Codec<Ingredient> CODEC_NONEMPTY = CODEC;
    public static final StreamCodec<RegistryFriendlyByteBuf, Ingredient> CONTENTS_STREAM_CODEC = StreamCodec.of(
            (buf, ingredient) -> ItemStack.LIST_STREAM_CODEC.encode(buf, Arrays.asList(ingredient.getItems())),
            buf -> Ingredient.of(ItemStack.LIST_STREAM_CODEC.decode(buf).stream()));
    private final List<Object> values;
    private Ingredient(List<Object> values) { this.values = values; }
    public static Ingredient of(ItemLike... items) { return of(Arrays.stream(items).map(ItemStack::new)); }
    public static Ingredient of(Stream<ItemStack> stacks) { return new Ingredient(stacks.filter(stack -> !stack.isEmpty()).map(stack -> (Object) stack.getItem()).toList()); }
    public static Ingredient of(TagKey<Item> tag) { return new Ingredient(List.of(tag)); }
    public ItemStack[] getItems() {
        List<ItemStack> result = new ArrayList<>();
        for (Object value : values) {
            if (value instanceof Item item) result.add(new ItemStack(item));
            else BuiltInRegistries.ITEM.getTagOrEmpty((TagKey<Item>) value).forEach(holder -> result.add(new ItemStack(holder.value())));
        }
        return result.toArray(ItemStack[]::new);
    }
    public boolean test(ItemStack stack) {
        // An empty ingredient accepts null here, whereas Minecraft's test gives false for a null
        // stack.
        if (isEmpty()) return stack == null || stack.isEmpty();
        return stack != null && values.stream().anyMatch(value -> value instanceof Item item ? stack.is(item) : stack.is((TagKey<Item>) value));
    }
    public boolean isEmpty() { return values.isEmpty(); }
    private JsonElement toJson() {
        JsonArray array = new JsonArray();
        for (Object value : values) {
            JsonObject json = new JsonObject();
            if (value instanceof Item item) json.addProperty("item", BuiltInRegistries.ITEM.getKey(item).toString());
            else json.addProperty("tag", ((TagKey<?>) value).location().toString());
            array.add(json);
        }
        return array.size() == 1 ? array.get(0) : array;
    }
    private static Ingredient fromJson(JsonElement json) {
        List<Object> values = new ArrayList<>();
        for (JsonElement element : json.isJsonArray() ? json.getAsJsonArray() : List.of(json)) {
            JsonObject object = element.getAsJsonObject();
            if (object.has("tag")) values.add(TagKey.create(Registries.ITEM, ResourceLocation.parse(object.get("tag").getAsString())));
            else values.add(BuiltInRegistries.ITEM.getOptional(ResourceLocation.parse(object.get("item").getAsString())).filter(item -> item != Items.AIR).orElseThrow());
        }
        return values.isEmpty() ? EMPTY : new Ingredient(values);
    }
}
