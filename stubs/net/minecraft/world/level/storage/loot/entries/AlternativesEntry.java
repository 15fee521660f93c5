// Stand-in for Minecraft's AlternativesEntry: the first child whose conditions pass is the choice.
package net.minecraft.world.level.storage.loot.entries;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
public class AlternativesEntry extends LootPoolEntryContainer {
    public static final MapCodec<AlternativesEntry> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            LootPoolEntries.CODEC.listOf().fieldOf("children").forGetter(entry -> entry.children),
            LootItemCondition.DIRECT_CODEC.listOf().optionalFieldOf("conditions", List.of()).forGetter(entry -> entry.conditions)
    ).apply(instance, AlternativesEntry::new));
    private final List<LootPoolEntryContainer> children;
    AlternativesEntry(List<LootPoolEntryContainer> children, List<LootItemCondition> conditions) {
        super(conditions);
        this.children = children;
    }
    public LootPoolEntryType getType() { return LootPoolEntries.ALTERNATIVES; }
    public boolean expand(LootContext context, Consumer<LootPoolEntry> entryConsumer) {
        return canRun(context) && children.stream().anyMatch(child -> child.expand(context, entryConsumer));
    }
    /**
     * Minecraft's builder overrides otherwise to append a child; here the inherited otherwise
     * nests this builder in a new alternatives entry, which picks the same child but serializes
     * one level deeper.
     */
    public static class Builder extends LootPoolEntryContainer.Builder<Builder> {
        private final List<LootPoolEntryContainer.Builder<?>> entries = new ArrayList<>();
        public Builder(LootPoolEntryContainer.Builder<?>... children) { entries.addAll(List.of(children)); }
        protected Builder getThis() { return this; }
        public LootPoolEntryContainer build() {
            return new AlternativesEntry(entries.stream().map(LootPoolEntryContainer.Builder::build).toList(), conditions);
        }
    }
}
