/*
 * Replaces cut results with their cooked forms using vanilla cooking recipes. convert walks each
 * result and passes food stacks to findCookingResult, which tries smoking, then smelting, then
 * campfire recipes through assemble and accepts only food outputs. The cooked stack is then scaled
 * and split by addSplit, while non-food or uncookable stacks are copied through as they are. The
 * returned ConversionResult reports whether anything changed and whether every food result was
 * cooked; ChoppingBoardModelResolver also calls findCookingResult directly.
 */
package com.zalmeria.kaleidoscope_cavescookery.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.HolderLookup;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.AbstractCookingRecipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SingleRecipeInput;
import net.minecraft.world.level.Level;

/**
 * 烹饪升级工具。
 * <p>
 * 负责在切割成功后把生肉自动替换成熟菜。
 * </p>
 */
public final class CookingConversionUtil {
	/**
	 * 禁止外部初始化。
	 */
	private CookingConversionUtil() {
	}

	/**
	 * 对切割结果执行烹饪替换。
	 * <p>
	 * 依次查找烟熏炉、熔炉、营火配方；都找不到时保留原始物品。
	 * </p>
	 *
	 * @param level   当前世界
	 * @param results 原始切割结果
	 * @return 替换后的结果；包含是否发生替换、是否所有食物结果都已烹饪
	 */
	public static ConversionResult convert(Level level, List<ItemStack> results) {
		// One entry per input, except that a cooked result may expand into several stacks.
		List<ItemStack> converted = new ArrayList<>();
		boolean hasFoodResults = false;
		// Starts true and only ever flips to false; it is combined with hasFoodResults at the end
		// so that a list with no food reports false.
		boolean allFoodResultsConverted = true;
		boolean changed = false;

		for (ItemStack result : results) {
			if (result.isEmpty()) {
				// Empty entries stay as empty stacks and count neither as food nor as a change.
				converted.add(ItemStack.EMPTY);
				continue;
			}

			boolean foodResult = result.getFoodProperties(null) != null;
			if (!foodResult) {
				converted.add(result.copy());
				continue;
			}

			hasFoodResults = true;
			ItemStack cooked = findCookingResult(level, result);
			if (cooked.isEmpty()) {
				converted.add(result.copy());
				allFoodResultsConverted = false;
				continue;
			}

			// The product is taken as a long so a large stack times a multi-item recipe output
			// cannot overflow int; for example 64 raw with an output count of 2 gives 128, which
			// addSplit turns into two stacks of 64.
			long count = (long) result.getCount() * cooked.getCount();
			// A recipe that gives back the same item one for one counts as no conversion, so the
			// stack is kept and the result is marked as not fully cooked.
			boolean resultChanged = cooked.getCount() != 1 || !ItemStack.isSameItemSameComponents(result, cooked);
			if (resultChanged) {
				addSplit(converted, cooked, count);
				changed = true;
			} else {
				converted.add(result.copy());
				allFoodResultsConverted = false;
			}
		}

		List<ItemStack> copiedResults = List.copyOf(converted);
		boolean allFoodConverted = hasFoodResults && allFoodResultsConverted;
		return new ConversionResult(copiedResults, changed, allFoodConverted);
	}

	/**
	 * 查找单个物品对应的烹饪结果。
	 * <p>
	 * 会依次尝试冒烟、熔炉、营火三种配方，都不可用时返回空物品。
	 * </p>
	 *
	 * @param level 当前世界
	 * @param input 输入物品
	 * @return 烹饪结果；没有可用配方时返回空
	 */
	public static ItemStack findCookingResult(Level level, ItemStack input) {
		// Non-food input returns early, before any recipe lookup.
		if (input.getFoodProperties(null) == null) {
			return ItemStack.EMPTY;
		}

		// Recipes are matched on a single-item copy, so the input's count does not affect
		// matching.
		SingleRecipeInput recipeInput = new SingleRecipeInput(input.copyWithCount(1));
		HolderLookup.Provider registries = level.registryAccess();
		ItemStack cooked = assemble(level, RecipeType.SMOKING, recipeInput, registries);
		if (!cooked.isEmpty()) {
			return cooked;
		}

		// 如果冒烟配方没有找到烹饪结果，再尝试熔炉配方和营火配方
		cooked = assemble(level, RecipeType.SMELTING, recipeInput, registries);
		if (!cooked.isEmpty()) {
			return cooked;
		}

		return assemble(level, RecipeType.CAMPFIRE_COOKING, recipeInput, registries);
	}

	/**
	 * 查询指定烹饪类型的配方并组装结果。
	 *
	 * @param level      当前世界
	 * @param recipeType 目标烹饪配方类型
	 * @param input      单物品输入
	 * @param registries 注册表查询提供者（用于组装结果时读取组件）
	 * @return 配方结果；未命中或结果不是食物时返回空
	 */
	private static <T extends AbstractCookingRecipe> ItemStack assemble(Level level,
																		RecipeType<T> recipeType,
																		SingleRecipeInput input,
																		HolderLookup.Provider registries) {
		Optional<RecipeHolder<T>> recipe = level.getRecipeManager().getRecipeFor(recipeType, input, level);
		if (recipe.isEmpty()) {
			return ItemStack.EMPTY;
		}

		ItemStack result = recipe.get().value().assemble(input, registries);
		// An output that is not food counts as no result, so findCookingResult moves on to the
		// next recipe type.
		return result.getFoodProperties(null) == null ? ItemStack.EMPTY : result;
	}

	/**
	 * 将较大数量结果按最大堆叠上限拆分成多份。
	 * <p>
	 * 例如总数 128、堆叠上限 64 时，拆成两个 64 的物品堆。
	 * </p>
	 *
	 * @param output 输出列表
	 * @param prototype 参考物品
	 * @param count 总数量
	 */
	private static void addSplit(List<ItemStack> output, ItemStack prototype, long count) {
		// The loop peels off full stacks; for example a count of 100 with a limit of 64 adds 64
		// and then 36, and a count of 0 adds nothing.
		int maxStackSize = prototype.getMaxStackSize();
		while (count > 0L) {
			int stackCount = (int) Math.min(count, maxStackSize);
			output.add(prototype.copyWithCount(stackCount));
			count -= stackCount;
		}
	}

	/**
	 * 烹饪替换后的结果快照。
	 *
	 * @param results               替换后的结果列表
	 * @param changed               是否发生了替换
	 * @param allFoodResultsConverted 结果列表中的所有食物是否都已烹饪
	 */
	public record ConversionResult(List<ItemStack> results, boolean changed, boolean allFoodResultsConverted) {
		/**
		 * 防止外部修改。
		 */
		public ConversionResult {
			// List.copyOf gives an unmodifiable list and throws on null elements; convert only
			// ever adds non-null stacks, using ItemStack.EMPTY for empty entries.
			results = List.copyOf(results);
		}
	}
}
