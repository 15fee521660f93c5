// Stand-in for KC's FoodBiteThreeByThreeBlock.
package com.github.ysbbbbbb.kaleidoscopecookery.block.food;

import com.github.ysbbbbbb.kaleidoscopecookery.block.kitchen.NinePart;
import com.github.ysbbbbbb.kaleidoscopecookery.init.registry.FoodBiteAnimateTicks;
import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.food.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

public class FoodBiteThreeByThreeBlock extends FoodBiteBlock implements EntityBlock {
    public static final EnumProperty<NinePart> PART = EnumProperty.create("part", NinePart.class);

    public FoodBiteThreeByThreeBlock(FoodProperties foodProperties, int maxBites, FoodBiteAnimateTicks.AnimateTick animateTick) {
        super(foodProperties, maxBites, animateTick);
        registerDefaultState(defaultBlockState().setValue(PART, NinePart.CENTER));
    }

    protected void createBitesBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBitesBlockStateDefinition(builder);
        builder.add(PART);
    }

    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return null; }

    public BlockState getStateForPlacement(BlockPlaceContext context) {
        for (NinePart part : NinePart.values()) {
            if (!context.getLevel().getBlockState(context.getClickedPos().offset(part.getPosX(), 0, part.getPosY())).canBeReplaced(context)) return null;
        }
        return super.getStateForPlacement(context);
    }

    public void setPlacedBy(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
        super.setPlacedBy(level, pos, state, placer, stack);
        for (NinePart part : NinePart.values()) {
            if (!part.isCenter()) level.setBlock(pos.offset(part.getPosX(), 0, part.getPosY()), level.getBlockState(pos).setValue(PART, part), Block.UPDATE_ALL);
        }
    }
}
