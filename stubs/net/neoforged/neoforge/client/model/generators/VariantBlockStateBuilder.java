// Stand-in for NeoForge's VariantBlockStateBuilder: a blockstate file with one variant per property combination.
package net.neoforged.neoforge.client.model.generators;
import com.google.gson.JsonObject;
import java.util.Comparator;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
public class VariantBlockStateBuilder {
    private final Block owner;
    private final JsonObject variants = new JsonObject();
    VariantBlockStateBuilder(Block owner) { this.owner = owner; }
    /**
     * Only the first model is written; NeoForge writes all of them, as an array when there are
     * several.
     */
    void setModels(String variant, ConfiguredModel[] models) { variants.add(variant, models[0].toJson()); }
    public VariantBlockStateBuilder forAllStates(Function<BlockState, ConfiguredModel[]> mapper) { return forAllStatesExcept(mapper); }
    public VariantBlockStateBuilder forAllStatesExcept(Function<BlockState, ConfiguredModel[]> mapper, Property<?>... ignored) {
        for (BlockState state : owner.getStateDefinition().getPossibleStates()) {
            String variant = state.getProperties().stream().filter(property -> !List.of(ignored).contains(property)).sorted(Comparator.comparing(Property::getName))
                    .map(property -> property.getName() + "=" + valueName(state, property)).collect(Collectors.joining(","));
            if (!variants.has(variant)) setModels(variant, mapper.apply(state));
        }
        return this;
    }
    private static <T extends Comparable<T>> String valueName(BlockState state, Property<T> property) { return property.getName(state.getValue(property)); }
    JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.add("variants", variants);
        return json;
    }
}
