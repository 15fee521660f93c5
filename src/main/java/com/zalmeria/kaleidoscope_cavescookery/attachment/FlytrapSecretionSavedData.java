/*
 * Keeps a per-world map from block position to a bottle count and saves it with the world's data.
 * get(ServerLevel) returns the stored record, building it with load when saved NBT exists and with
 * the empty constructor otherwise. Reads go through the held FlytrapSecretionData snapshot. set
 * swaps in the updated snapshot only when it differs and then flags the record for saving. m_7176_
 * later writes the map back out as the same position and bottle list that load reads.
 */
package com.zalmeria.kaleidoscope_cavescookery.attachment;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

/**
 * Server-side storage for Fly Trap sap levels.
 */
public final class FlytrapSecretionSavedData extends SavedData {
    private static final String DATA_ID = "kaleidoscope_cavescookery_flytrap_secretions";
    private static final String ENTRIES_TAG = "Entries";
    private static final String POS_TAG = "Pos";
    private static final String BOTTLES_TAG = "Bottles";

    private FlytrapSecretionData data;

    public FlytrapSecretionSavedData() {
        this(FlytrapSecretionData.empty());
    }

    private FlytrapSecretionSavedData(FlytrapSecretionData data) {
        this.data = data;
    }

    public static FlytrapSecretionSavedData load(CompoundTag tag) {
        Map<BlockPos, Integer> amounts = new HashMap<>();
        // 10 = compound tag type
        ListTag entries = tag.m_128437_(ENTRIES_TAG, 10);

        for (int i = 0; i < entries.size(); i++) {
            CompoundTag entry = entries.m_128728_(i);
            int bottles = entry.m_128451_(BOTTLES_TAG);
            // Only counts from 1 to 4 are loaded; 0, negatives and anything above 4 are dropped,
            // so such entries vanish after a reload.
            if (bottles >= 1 && bottles <= 4) {
                // The position was written as one packed long and is unpacked back into a BlockPos
                // here.
                amounts.put(BlockPos.m_122022_(entry.m_128454_(POS_TAG)), bottles);
            }
        }

        return new FlytrapSecretionSavedData(new FlytrapSecretionData(amounts));
    }

    public static FlytrapSecretionSavedData get(ServerLevel level) {
        return level.m_8895_().m_164861_(
                FlytrapSecretionSavedData::load,
                FlytrapSecretionSavedData::new,
                DATA_ID
        );
    }

    public int get(BlockPos pos) {
        return data.get(pos);
    }

    public void set(BlockPos pos, int bottles) {
        FlytrapSecretionData updated = data.with(pos, bottles);
        // Unchanged writes are skipped, so the record is only flagged for saving when the stored
        // map really changes.
        if (!updated.equals(data)) {
            data = updated;
            m_77762_();
        }
    }

    /**
     * Clearing goes through set with 0, so it gets the same change check and dirty flag as any
     * other write.
     */
    public void clear(BlockPos pos) {
        set(pos, 0);
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        ListTag entries = new ListTag();
        for (Map.Entry<BlockPos, Integer> entry : data.amounts().entrySet()) {
            CompoundTag value = new CompoundTag();
            // Packs the position into a long, matching the unpacking done in load.
            value.m_128356_(POS_TAG, entry.getKey().m_121878_());
            value.m_128405_(BOTTLES_TAG, entry.getValue());
            entries.add(value);
        }
        tag.m_128365_(ENTRIES_TAG, entries);
        return tag;
    }
}
