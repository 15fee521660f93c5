/*
 * Block item for a dish that can also be eaten whole. Finishing it runs the normal food logic,
 * then onConsumed, then gives back the container block's item unless a creative player ate it. The
 * three-argument constructor leaves canFeedMobs false.
 */
package com.zalmeria.kaleidoscope_cavescookery.item;

import com.github.ysbbbbbb.kaleidoscopecookery.api.item.IHasContainer;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

/**
 * Item of a food bite block: placed as the dish, or eaten whole, which gives its container back.
 */
public class ContainerFoodBlockItem extends BlockItem implements IHasContainer {
    private final Block container;
    private final boolean canFeedMobs;

    public ContainerFoodBlockItem(Block block, FoodProperties food, Block container) {
        this(block, food, container, false);
    }

    public ContainerFoodBlockItem(Block block, FoodProperties food, Block container, boolean canFeedMobs) {
        super(block, new Item.Properties().food(food));
        this.container = container;
        this.canFeedMobs = canFeedMobs;
    }

    public boolean canFeedMobs() {
        return canFeedMobs;
    }

    /**
     * Called after the item is eaten or fed to a mob; nothing by default.
     */
    public void onConsumed(LivingEntity consumer) {
    }

    @Override
    public Item getContainerItem() {
        return container.asItem();
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        ItemStack result = super.finishUsingItem(stack, level, entity);
        onConsumed(entity);
        if (entity instanceof Player player && player.getAbilities().instabuild) {
            return result;
        }
        ItemStack containerStack = new ItemStack(getContainerItem());
        // When eating used up the stack, the container takes its place in the hand.
        if (result.isEmpty()) {
            return containerStack;
        }
        // Otherwise the container goes into a player's inventory, and is dropped at the entity
        // when that inventory is full or the eater is not a player.
        if (!(entity instanceof Player player) || !player.getInventory().add(containerStack)) {
            entity.spawnAtLocation(containerStack);
        }
        return result;
    }
}
