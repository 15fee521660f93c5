// Stand-in for Minecraft's FunctionUserBuilder: builders that take item functions.
package net.minecraft.world.level.storage.loot.functions;
public interface FunctionUserBuilder<T extends FunctionUserBuilder<T>> {
    T apply(LootItemFunction.Builder functionBuilder);
}
