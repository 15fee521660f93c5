/*
 * Handles using a bone cleaver on a dinosaur chop block. Each use gives the player one steak that
 * matches the block (raw, cooked or volcanic grilled) and advances the block's BITES value. The
 * cut made at BITES 3 or more replaces the block with a thin bone lying along the chop's facing
 * axis. tryCut checks the tool with isBoneCleaver and the block with sliceFor before doing
 * anything. Block changes, item handout and one point of tool damage happen only on the server,
 * while the client also returns true.
 */
package com.zalmeria.kaleidoscope_cavescookery.util;

import com.github.alexmodguy.alexscaves.server.block.ACBlockRegistry;
import com.github.alexmodguy.alexscaves.server.block.DinosaurChopBlock;
import com.github.alexmodguy.alexscaves.server.block.ThinBoneBlock;
import com.zalmeria.kaleidoscope_cavescookery.init.ModBlocks;
import com.zalmeria.kaleidoscope_cavescookery.init.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * 恐龙肉块切分工具。
 * <p>
 * 用骨刀切割恐龙肉块时，每次切下一片肉交给玩家，肉块上减少一片肉；
 * 切完最后一片后替换为细骨方块（{@link com.github.alexmodguy.alexscaves.server.block.ThinBoneBlock}）。
 * <p>
 * 每切一次消耗 1 点<b>工具耐久</b>，
 * 耐久损耗完后工具碎裂（{@link ItemStack#hurtAndBreak}）。
 */
public final class DinosaurChopCutting {
	/**
	 * 禁止外部初始化。
	 */
	private DinosaurChopCutting() {
	}

	/**
	 * 尝试用骨刀从恐龙肉块上切下一片肉。
	 *
	 * @return 手持骨刀且方块为可切的恐龙肉块时返回 true
	 */
	public static boolean tryCut(ItemStack cleaver, BlockState state, Level level, BlockPos pos,
								 Player player, InteractionHand hand) {
		// Both guards return false without changing anything.
		if (!isBoneCleaver(cleaver)) {
			return false;
		}
		ItemStack slice = sliceFor(state);
		if (slice.isEmpty()) {
			return false;
		}
		if (!level.isClientSide) {
			// BITES is read straight from the state, so every block that sliceFor accepts must
			// carry that property.
			int bites = state.getValue(DinosaurChopBlock.BITES);
			ItemHandlerHelper.giveItemToPlayer(player, slice);
			// A chop at BITES 2 becomes BITES 3 and stays, while a chop at BITES 3 becomes bone on
			// this cut.
			if (bites < 3) {
				level.setBlock(pos, state.setValue(DinosaurChopBlock.BITES, bites + 1), Block.UPDATE_ALL);
			} else {
				BlockState bone = ACBlockRegistry.THIN_BONE.get().defaultBlockState()
						.setValue(ThinBoneBlock.AXIS, state.getValue(DinosaurChopBlock.FACING).getAxis());
				// The waterlogged value is copied only when both states have the property, because
				// setting a property a state lacks throws.
				if (state.hasProperty(BlockStateProperties.WATERLOGGED)
						&& bone.hasProperty(BlockStateProperties.WATERLOGGED)) {
					bone = bone.setValue(BlockStateProperties.WATERLOGGED,
							state.getValue(BlockStateProperties.WATERLOGGED));
				}
				level.setBlock(pos, bone, Block.UPDATE_ALL);
			}
			// The slot follows the hand used, so the break event is tied to the hand actually
			// holding the cleaver.
			EquipmentSlot slot = hand == InteractionHand.MAIN_HAND
					? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND;
			cleaver.hurtAndBreak(1, player, slot);
		}
		return true;
	}

	/**
	 * 判断物品是否为骨刀。
	 */
	private static boolean isBoneCleaver(ItemStack stack) {
		return stack.is(ModItems.LIMESTONE_BONE_CLEAVER.get())
				|| stack.is(ModItems.EXTINCTION_BONE_CLEAVER.get());
	}

	/**
	 * 根据方块状态返回对应切片物品；不可切时返回空物品。
	 */
	private static ItemStack sliceFor(BlockState state) {
		if (state.is(ACBlockRegistry.DINOSAUR_CHOP.get())) {
			return new ItemStack(ModItems.RAW_DINOSAUR_STEAK.get());
		}
		if (state.is(ACBlockRegistry.COOKED_DINOSAUR_CHOP.get())) {
			return new ItemStack(ModItems.DINOSAUR_STEAK.get());
		}
		if (state.is(ModBlocks.VOLCANIC_GRILLED_DINOSAUR_CHOP.get())) {
			return new ItemStack(ModItems.VOLCANIC_GRILLED_DINOSAUR_STEAK.get());
		}
		return ItemStack.EMPTY;
	}
}
