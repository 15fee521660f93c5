/*
 * Keeps per-block flytrap bottle counts in a FlytrapSecretionData attachment on each position's
 * chunk instead of in block state. Reads go through existing, which returns null rather than
 * creating data, so get gives 0 and has gives false for chunks without it. set and clear build a
 * new value with with and write it back, removing the attachment once it is empty.
 */
package com.zalmeria.kaleidoscope_cavescookery.util;

import com.zalmeria.kaleidoscope_cavescookery.attachment.FlytrapSecretionData;
import com.zalmeria.kaleidoscope_cavescookery.init.ModAttachments;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.LevelChunk;

/**
 * 捕虫草液体存储辅助类。
 *
 * <p>将捕虫草存有的液体瓶数以
 * {@link com.zalmeria.kaleidoscope_cavescookery.attachment.FlytrapSecretionData}
 * 形式存储在所在区块的 {@code AttachmentType} 上，
 * 不直接占用方块状态。</p>
 */
public final class FlytrapSecretionStorage {
	/**
	 * 禁止外部初始化。
	 */
	private FlytrapSecretionStorage() {
	}

	/**
	 * 读取指定捕虫草方块存有的液体瓶数。
	 *
	 * @param level 世界
	 * @param pos   捕虫草方块位置
	 * @return 存有的液体瓶数；没有数据时返回 0
	 */
	public static int get(Level level, BlockPos pos) {
		FlytrapSecretionData data = existing(level.getChunkAt(pos));
		return data == null ? 0 : data.get(pos);
	}

	/**
	 * 读取指定捕虫草方块是否存有液体（布尔值）。
	 *
	 * @return 返回指定捕虫草方块是否存有液体
	 */
	public static boolean has(Level level, BlockPos pos) {
		return get(level, pos) > 0;
	}

	/**
	 * 将指定捕虫草方块存有的液体瓶数设为给定值。无实质变化时不改动区块数据。
	 */
	public static void set(Level level, BlockPos pos, int bottles) {
		LevelChunk chunk = level.getChunkAt(pos);
		FlytrapSecretionData current = existing(chunk);
		// When the chunk has no data, the update starts from an empty value, so a first set of 0
		// leaves the chunk untouched.
		FlytrapSecretionData base = current == null ? FlytrapSecretionData.empty() : current;
		FlytrapSecretionData updated = base.with(pos, bottles);
		// An empty result removes the attachment only if one exists, which avoids a needless
		// removal.
		if (updated.isEmpty()) {
			if (current != null) {
				chunk.removeData(ModAttachments.FLYTRAP_SECRETIONS.get());
			}
		} else if (!updated.equals(current)) {
			chunk.setData(ModAttachments.FLYTRAP_SECRETIONS.get(), updated);
		}
	}

	/**
	 * 清除指定方块的捕虫草液体数据，仅在服务端执行。
	 *
	 * @param level 世界
	 * @param pos   捕虫草方块位置
	 */
	public static void clear(Level level, BlockPos pos) {
		// Unlike set, clear does nothing on the client.
		if (level.isClientSide) {
			return;
		}
		LevelChunk chunk = level.getChunkAt(pos);
		FlytrapSecretionData current = existing(chunk);
		if (current == null) {
			return;
		}
		// Clearing is a set to 0 through with; if no other positions remain, the whole attachment
		// is dropped.
		FlytrapSecretionData updated = current.with(pos, 0);
		if (updated.isEmpty()) {
			chunk.removeData(ModAttachments.FLYTRAP_SECRETIONS.get());
		} else {
			chunk.setData(ModAttachments.FLYTRAP_SECRETIONS.get(), updated);
		}
	}

	/**
	 * 获取指定区块已有的捕虫草液体数据（不触发创建）。
	 *
	 * @param chunk 目标区块
	 * @return 已存在则返回数据，否则返回 {@code null}
	 */
	private static FlytrapSecretionData existing(LevelChunk chunk) {
		return chunk.getExistingDataOrNull(ModAttachments.FLYTRAP_SECRETIONS.get());
	}
}
