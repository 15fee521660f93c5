// Stand-in for Alex's Caves' SmoothLimestoneBlock.
package com.github.alexmodguy.alexscaves.server.block;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.phys.*;

public class SmoothLimestoneBlock extends Block {
    private final List<Supplier<? extends Block>> cavePaintings = new ArrayList<>(List.of(ACBlockRegistry.CAVE_PAINTING_AMBER));

    public SmoothLimestoneBlock() { super(BlockBehaviour.Properties.of().strength(1.5F)); }

    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (!stack.is(Items.CHARCOAL)) return super.useItemOn(stack, state, level, pos, player, hand, hit);
        if (!level.isClientSide) {
            BlockState painting = cavePaintings.get(level.random.nextInt(cavePaintings.size())).get().defaultBlockState();
            level.setBlock(pos, painting.setValue(BlockStateProperties.FACING, hit.getDirection()), Block.UPDATE_ALL);
            if (!player.getAbilities().instabuild) stack.shrink(1);
        }
        return ItemInteractionResult.sidedSuccess(level.isClientSide);
    }
}
