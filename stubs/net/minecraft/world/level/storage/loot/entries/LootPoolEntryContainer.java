// Stand-in for Minecraft's LootPoolEntryContainer: only what the mod and the loot tables use.
package net.minecraft.world.level.storage.loot.entries;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
public abstract class LootPoolEntryContainer {
    protected final List<LootItemCondition> conditions;
    protected LootPoolEntryContainer(List<LootItemCondition> conditions) { this.conditions = conditions; }
    protected final boolean canRun(LootContext context) { return conditions.stream().allMatch(condition -> condition.test(context)); }
    public abstract boolean expand(LootContext context, Consumer<LootPoolEntry> entryConsumer);
    public abstract LootPoolEntryType getType();
    public abstract static class Builder<T extends Builder<T>> {
        protected final List<LootItemCondition> conditions = new ArrayList<>();
        protected abstract T getThis();
        public T when(LootItemCondition.Builder condition) { conditions.add(condition.build()); return getThis(); }
        public AlternativesEntry.Builder otherwise(Builder<?> alternativeBuilder) { return new AlternativesEntry.Builder(this, alternativeBuilder); }
        public abstract LootPoolEntryContainer build();
    }
}
