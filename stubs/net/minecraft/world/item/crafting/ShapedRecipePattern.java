// Stand-in for Minecraft's ShapedRecipePattern: only what the mod and the shaped recipes use.
package net.minecraft.world.item.crafting;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.List;
import java.util.Map;
import net.minecraft.core.NonNullList;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
/**
 * Builds the ingredient grid from the key and rows after trimming blank edges, then matches it by
 * sliding it over the input. The map codec checks nothing: unlike Minecraft's, it does not reject
 * undefined or unused symbols, rows of unequal width, or more than three rows or columns.
 */
public final class ShapedRecipePattern {
    public static final MapCodec<ShapedRecipePattern> MAP_CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            Codec.unboundedMap(Codec.STRING.xmap(symbol -> symbol.charAt(0), String::valueOf), Ingredient.CODEC_NONEMPTY).fieldOf("key").forGetter(pattern -> pattern.key),
            Codec.STRING.listOf().fieldOf("pattern").forGetter(pattern -> pattern.rows)
    ).apply(instance, ShapedRecipePattern::of));
    public static final StreamCodec<RegistryFriendlyByteBuf, ShapedRecipePattern> STREAM_CODEC = StreamCodec.of(
            (buffer, pattern) -> {
                buffer.writeVarInt(pattern.width);
                buffer.writeVarInt(pattern.height);
                pattern.ingredients.forEach(ingredient -> Ingredient.CONTENTS_STREAM_CODEC.encode(buffer, ingredient));
            },
            buffer -> {
                int width = buffer.readVarInt(), height = buffer.readVarInt();
                NonNullList<Ingredient> ingredients = NonNullList.withSize(width * height, Ingredient.EMPTY);
                ingredients.replaceAll(ignored -> Ingredient.CONTENTS_STREAM_CODEC.decode(buffer));
                return new ShapedRecipePattern(width, height, ingredients, Map.of(), List.of());
            });
    private final int width;
    private final int height;
    private final NonNullList<Ingredient> ingredients;
    private final Map<Character, Ingredient> key;
    private final List<String> rows;
    private ShapedRecipePattern(int width, int height, NonNullList<Ingredient> ingredients, Map<Character, Ingredient> key, List<String> rows) {
        this.width = width;
        this.height = height;
        this.ingredients = ingredients;
        this.key = key;
        this.rows = rows;
    }
    public static ShapedRecipePattern of(Map<Character, Ingredient> key, List<String> rows) {
        List<String> shape = shrink(rows);
        int width = shape.get(0).length();
        NonNullList<Ingredient> ingredients = NonNullList.withSize(width * shape.size(), Ingredient.EMPTY);
        for (int i = 0; i < ingredients.size(); i++) {
            char symbol = shape.get(i / width).charAt(i % width);
            if (symbol != ' ') ingredients.set(i, key.get(symbol));
        }
        return new ShapedRecipePattern(width, shape.size(), ingredients, key, rows);
    }
    // As the game: the empty rows and columns around the shape are dropped, so it matches anywhere in the grid.
    private static List<String> shrink(List<String> rows) {
        int first = rows.size(), last = -1, left = Integer.MAX_VALUE, right = 0;
        for (int y = 0; y < rows.size(); y++) {
            String row = rows.get(y);
            if (row.isBlank()) continue;
            first = Math.min(first, y);
            last = y;
            left = Math.min(left, row.length() - row.stripLeading().length());
            right = Math.max(right, row.stripTrailing().length());
        }
        int from = left, to = right;
        return rows.subList(first, last + 1).stream().map(row -> row.substring(from, to)).toList();
    }
    /**
     * Tries every offset and both orientations because the input here is not trimmed; Minecraft's
     * checks the ingredient count and compares only an input of exactly the pattern's size.
     */
    public boolean matches(CraftingInput input) {
        for (int dx = 0; dx + width <= input.width(); dx++) {
            for (int dy = 0; dy + height <= input.height(); dy++) {
                if (matches(input, dx, dy, false) || matches(input, dx, dy, true)) return true;
            }
        }
        return false;
    }
    private boolean matches(CraftingInput input, int dx, int dy, boolean mirrored) {
        for (int y = 0; y < input.height(); y++) {
            for (int x = 0; x < input.width(); x++) {
                int px = x - dx, py = y - dy;
                boolean inside = px >= 0 && py >= 0 && px < width && py < height;
                if (!(inside ? ingredients.get((mirrored ? width - px - 1 : px) + py * width) : Ingredient.EMPTY).test(input.getItem(x, y))) return false;
            }
        }
        return true;
    }
    public int width() { return width; }
    public int height() { return height; }
    public NonNullList<Ingredient> ingredients() { return ingredients; }
}
