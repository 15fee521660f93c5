/*
 * Picks the cooked model id a chopping board should switch to once its cut results have been
 * turned into cooked food, or returns empty when the board is not in that raw-to-cooked chain.
 * resolve first checks a fixed table of raw-to-cooked model ids. Failing that, resolveFromRecipes
 * cooks the original input through CookingConversionUtil and checks that the board's current model
 * and cut count match the raw item's chopping recipe. It then takes the cooked item's chopping
 * recipe and accepts its model only if the cut count and the results match too. sameResults
 * compares the two result lists as multisets of stacks.
 */
package com.zalmeria.kaleidoscope_cavescookery.util;

import com.github.ysbbbbbb.kaleidoscopecookery.crafting.recipe.ChoppingBoardRecipe;
import com.github.ysbbbbbb.kaleidoscopecookery.init.ModRecipes;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.SingleRecipeInput;
import net.minecraft.world.level.Level;

/**
 * 切菜板模型解析器。
 * <p>
 * 本类用于生成肉片加工中间态和最终成品的模型 ID 映射逻辑。
 * </p>
 */
public final class ChoppingBoardModelResolver {
	/**
	 * Every explicit mapping gets this cut count, so the table only applies when maxCutCount is 4.
	 */
	private static final int STANDARD_CUT_COUNT = 4;

	/**
	 * Keys are raw model ids as recorded on the board and values are their cooked model ids;
	 * Map.of throws at class load if a key is repeated.
	 */
	private static final Map<ResourceLocation, ModelMapping> EXPLICIT_MAPPINGS = Map.of(
			modelId("raw_chicken"), mapping("cooked_chicken"),
			modelId("raw_rabbit"), mapping("cooked_rabbit"),
			modelId("raw_lamb_chops"), mapping("cooked_lamb_chops"),
			modelId("raw_cow_offal"), mapping("cooked_cow_offal"),
			modelId("raw_pork_belly"), mapping("cooked_pork_belly")
	);

	/**
	 * 禁止外部初始化。
	 */
	private ChoppingBoardModelResolver() {
	}

	/**
	 * 解析当前切菜板应该使用的目标模型 ID。
	 * <p>
	 * 判断依据按照优先级：显式已知映射、通过生肉与熟菜的切菜板配方反查熟菜模型。
	 * </p>
	 *
	 * @param level           当前世界
	 * @param originalInput   当前切菜板上的原始输入物品
	 * @param convertedResults 当前切割结果（可能已被改成熟菜）
	 * @param currentModelId  当前切菜板 BlockEntity 中记录的模型 ID
	 * @param maxCutCount     最大可切次数
	 * @return 目标模型 ID；当前内容不属于肉片加工链时返回空
	 */
	public static Optional<ResourceLocation> resolve(Level level,
													 ItemStack originalInput,
													 List<ItemStack> convertedResults,
													 ResourceLocation currentModelId,
													 int maxCutCount) {
		// With no recorded model there is nothing to map, and the recipe path would fail on equals
		// against a null id.
		if (currentModelId == null) {
			return Optional.empty();
		}

		ModelMapping explicit = EXPLICIT_MAPPINGS.get(currentModelId);
		// A table hit with a different cut count is not rejected here but falls through to the
		// recipe check; for example raw_chicken with maxCutCount 4 gives cooked_chicken, while
		// with 3 it goes to resolveFromRecipes.
		if (explicit != null && explicit.cutCount() == maxCutCount) {
			return Optional.of(explicit.cookedModelId());
		}

		return resolveFromRecipes(level, originalInput, convertedResults, currentModelId, maxCutCount);
	}

	/**
	 * 通过配方反查 rawModel -> cookedModel 的映射。
	 * 解析出已知的肉片加工类型和切割次数是否匹配，
	 * 若不匹配返回空。
	 *
	 * @param level           当前世界
	 * @param originalInput   当前切菜板上的原始输入物品
	 * @param convertedResults 当前切割结果（可能已被改成熟菜）
	 * @param currentModelId  当前切菜板 BlockEntity 中记录的模型 ID
	 * @param maxCutCount     最大可切次数
	 * @return 推导出的熟菜模型 ID；无法确定时返回空
	 */
	private static Optional<ResourceLocation> resolveFromRecipes(Level level,
																 ItemStack originalInput,
																 List<ItemStack> convertedResults,
																 ResourceLocation currentModelId,
																 int maxCutCount) {
		// An input with no cooking recipe, or one that is not food, ends the chain, because there
		// is no cooked item to look up.
		ItemStack cookedInput = CookingConversionUtil.findCookingResult(level, originalInput);
		if (cookedInput.isEmpty()) {
			return Optional.empty();
		}

		// 查找原始输入物品对应的切菜板配方。
		Optional<RecipeHolder<ChoppingBoardRecipe>> rawRecipe = level.getRecipeManager().getRecipeFor(
				ModRecipes.CHOPPING_BOARD_RECIPE,
				new SingleRecipeInput(originalInput.copyWithCount(1)),
				level
		);
		// 对比当前切菜板的模型 ID 是否与原始输入对应，
		// 若不匹配，说明当前切菜板的模型 ID 不对应当前输入原料。
		if (rawRecipe.isEmpty()
				|| !currentModelId.equals(rawRecipe.get().value().getModelId())
				|| rawRecipe.get().value().getCutCount() != maxCutCount) {
			return Optional.empty();
		}

		// The second lookup uses the cooked item as a one-count copy, so the cooked stack's size
		// does not matter.
		Optional<RecipeHolder<ChoppingBoardRecipe>> cookedRecipe = level.getRecipeManager().getRecipeFor(
				ModRecipes.CHOPPING_BOARD_RECIPE,
				new SingleRecipeInput(cookedInput.copyWithCount(1)),
				level
		);
		// 熟菜输入没有对应的切菜板配方时返回空。
		if (cookedRecipe.isEmpty()) {
			return Optional.empty();
		}

		// 熟菜配方的模型、切割次数与切割结果都需一致。
		ChoppingBoardRecipe recipe = cookedRecipe.get().value();
		// The null check also guards the final Optional.of, which would throw on a null model id.
		if (recipe.getModelId() == null
				|| recipe.getCutCount() != maxCutCount
				|| !sameResults(recipe.getResults(), convertedResults)) {
			return Optional.empty();
		}

		return Optional.of(recipe.getModelId());
	}

	/**
	 * 比较两个物品列表中所有非空物品是否完全一致（类型 + 数量 + 组件）。
	 * 采用非原地消费算法，遍历比较。
	 *
	 * @param expected 预期结果列表
	 * @param actual   实际结果列表
	 * @return 返回两个列表的物品是否完全一致
	 */
	private static boolean sameResults(List<ItemStack> expected, List<ItemStack> actual) {
		// Works on copies so that shrink does not change the caller's stacks. Each expected stack
		// consumes matching counts from any positions, so order and splitting do not matter; for
		// example expected [3 cooked] against actual [2 cooked, 1 cooked] takes 2 then 1 and
		// succeeds.
		List<ItemStack> remaining = actual.stream().map(ItemStack::copy).collect(Collectors.toCollection(ArrayList::new));

		for (ItemStack expectedStack : expected) {
			// An empty expected stack has count 0, so it needs no match.
			int remainingCount = expectedStack.getCount();
			for (int index = 0; index < remaining.size(); index++) {
				ItemStack actualStack = remaining.get(index);
				if (actualStack.isEmpty() || !ItemStack.isSameItemSameComponents(expectedStack, actualStack)) {
					continue;
				}

				int taken = Math.min(remainingCount, actualStack.getCount());
				actualStack.shrink(taken);
				remainingCount -= taken;
				if (remainingCount == 0) {
					break;
				}
			}

			if (remainingCount != 0) {
				return false;
			}
		}

		// Leftover counts mean the actual list held more than expected, for example [4 cooked]
		// against an expected [3 cooked].
		return remaining.stream().allMatch(ItemStack::isEmpty);
	}

	private static ModelMapping mapping(String cookedModelPath) {
		return new ModelMapping(modelId(cookedModelPath), STANDARD_CUT_COUNT);
	}

	private static ResourceLocation modelId(String path) {
		return ResourceLocation.fromNamespaceAndPath("kaleidoscope_cookery", path);
	}

	private record ModelMapping(ResourceLocation cookedModelId, int cutCount) {
	}
}
