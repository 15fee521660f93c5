/*
 * Immutable map from flytrap positions to stored secretion bottles, always 1 to MAX_BOTTLES per
 * position. It has a save Codec written as a list of pos/bottles entries and a network
 * StreamCodec. Every instance goes through the compact constructor, which cleans the map. Changes
 * go through with(), which returns a new instance.
 */
package com.zalmeria.kaleidoscope_cavescookery.attachment;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

/**
 * Count of secretion bottles stored per flytrap position.
 */
public record FlytrapSecretionData(Map<BlockPos, Integer> amounts) {
    /**
     * Upper bound shared by the save codec's range check, the constructor filter and with().
     */
    public static final int MAX_BOTTLES = 4;

    private static final Codec<Entry> ENTRY_CODEC = RecordCodecBuilder.create(instance -> instance.group(
            BlockPos.CODEC.fieldOf("pos").forGetter(Entry::pos),
            Codec.intRange(1, MAX_BOTTLES).fieldOf("bottles").forGetter(Entry::bottles)
    ).apply(instance, Entry::new));

    /**
     * If the list holds the same position twice, the later entry wins in fromEntries.
     */
    public static final Codec<FlytrapSecretionData> CODEC = Codec.list(ENTRY_CODEC)
            .xmap(FlytrapSecretionData::fromEntries, FlytrapSecretionData::toEntries);

    public static final StreamCodec<RegistryFriendlyByteBuf, FlytrapSecretionData> STREAM_CODEC = new StreamCodec<>() {
        @Override
        public void encode(RegistryFriendlyByteBuf buffer, FlytrapSecretionData data) {
            // Writes the count, then each pair as position and bottles; decode must read them in
            // the same order.
            buffer.writeVarInt(data.amounts.size());
            for (Map.Entry<BlockPos, Integer> entry : data.amounts.entrySet()) {
                buffer.writeBlockPos(entry.getKey());
                buffer.writeVarInt(entry.getValue());
            }
        }

        @Override
        public FlytrapSecretionData decode(RegistryFriendlyByteBuf buffer) {
            int size = buffer.readVarInt();
            // Rejects a negative count before it is used as the HashMap capacity.
            if (size < 0) {
                throw new IllegalArgumentException("Negative flytrap secretion entry count");
            }
            Map<BlockPos, Integer> amounts = new HashMap<>(size);
            for (int i = 0; i < size; i++) {
                // Counts are not range-checked here. The constructor drops any entry outside the
                // range, so a received 7 is discarded.
                amounts.put(buffer.readBlockPos(), buffer.readVarInt());
            }
            return new FlytrapSecretionData(amounts);
        }
    };

    /**
     * Reassigning amounts makes the record field hold the cleaned copy. For example, {A:2, B:0,
     * C:5} becomes {A:2}, and null keys or values are skipped.
     */
    public FlytrapSecretionData {
        Objects.requireNonNull(amounts, "amounts");
        Map<BlockPos, Integer> normalized = new HashMap<>();
        amounts.forEach((pos, bottles) -> {
            if (pos == null || bottles == null || bottles < 1 || bottles > MAX_BOTTLES) {
                return;
            }
            // immutable() turns a mutable position into a fixed copy, so a later change to the
            // caller's object cannot break hash lookups.
            normalized.put(pos.immutable(), bottles);
        });
        // Map.copyOf returns an unmodifiable map, so the record cannot be changed through
        // amounts().
        amounts = Map.copyOf(normalized);
    }

    public static FlytrapSecretionData empty() {
        return new FlytrapSecretionData(Map.of());
    }

    public int get(BlockPos pos) {
        // An absent position reads as 0 bottles, which matches with() removing a position when it
        // gets 0.
        return amounts.getOrDefault(pos, 0);
    }

    /**
     * For example, with(pos, 3) sets three bottles, while with(pos, 0) or with(pos, 5) removes
     * pos. The original instance is left unchanged.
     */
    public FlytrapSecretionData with(BlockPos pos, int bottles) {
        Map<BlockPos, Integer> updated = new HashMap<>(amounts);
        if (bottles < 1 || bottles > MAX_BOTTLES) {
            updated.remove(pos);
        } else {
            updated.put(pos.immutable(), bottles);
        }
        return new FlytrapSecretionData(updated);
    }

    public boolean isEmpty() {
        return amounts.isEmpty();
    }

    private static FlytrapSecretionData fromEntries(List<Entry> entries) {
        Map<BlockPos, Integer> amounts = new HashMap<>();
        for (Entry entry : entries) {
            amounts.put(entry.pos(), entry.bottles());
        }
        return new FlytrapSecretionData(amounts);
    }

    private List<Entry> toEntries() {
        // Entry order follows the map's iteration order and is not guaranteed.
        return amounts.entrySet().stream()
                .map(entry -> new Entry(entry.getKey(), entry.getValue()))
                .toList();
    }

    private record Entry(BlockPos pos, int bottles) {
    }
}
