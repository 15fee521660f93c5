/*
 * A crop block that grows on random ticks, can be walked through, breaks instantly and is
 * destroyed when pushed by a piston. The seed item it drops and is planted from comes from a
 * supplier that is resolved on each call rather than at construction.
 */
package com.zalmeria.kaleidoscope_cavescookery.block;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;

/**
 * Ancient fern: a crop on {@link CropBlock#AGE} 0..7 grown from ancient fern spores.
 */
public final class AncientFernCropBlock extends CropBlock {
    /**
     * The spore item supplier, read by getBaseSeedId.
     */
    private final Supplier<? extends Item> spore;

    public AncientFernCropBlock(Supplier<? extends Item> spore) {
        super(BlockBehaviour.Properties.of()
                .mapColor(MapColor.PLANT)
                .noCollission()
                .randomTicks()
                .instabreak()
                .sound(SoundType.CROP)
                .pushReaction(PushReaction.DESTROY));
        this.spore = spore;
    }

    @Override
    protected ItemLike getBaseSeedId() {
        // Resolved on every call, so the supplier must yield an item by the time the crop is first
        // asked for its seed.
        return spore.get();
    }
}
