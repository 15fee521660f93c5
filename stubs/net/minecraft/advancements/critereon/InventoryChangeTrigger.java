// Stand-in for Minecraft's InventoryChangeTrigger: the recipe-unlock criterion (not written out).
package net.minecraft.advancements.critereon;
import net.minecraft.advancements.Criterion;
import net.minecraft.world.level.ItemLike;
public class InventoryChangeTrigger {
    public record TriggerInstance(ItemLike[] items) {
        public static Criterion<TriggerInstance> hasItems(ItemLike... items) { return new Criterion<>(new TriggerInstance(items)); }
    }
}
