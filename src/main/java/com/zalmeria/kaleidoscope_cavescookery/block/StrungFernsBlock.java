/*
 * A hanging block that must hang either from a block of the same kind or from a block with a
 * sturdy underside. IS_HEAD records whether the block is the bottom of its strand. Placement sets
 * IS_HEAD from the block below and refuses any spot where the block cannot survive. Neighbour
 * updates keep IS_HEAD current and turn the block to air when support above is lost, and that air
 * then triggers the same check in the block below. Shears work once per block: they drop
 * fiddleheads and set SHEARED.
 */
package com.zalmeria.kaleidoscope_cavescookery.block;

import com.github.alexmodguy.alexscaves.server.block.ACBlockRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

/**
 * Strung ferns: a hanging strand of fiddleheads; the lowest block is the head.
 * Shears take half of the fiddleheads and leave the block sheared.
 */
public final class StrungFernsBlock extends Block {
    /**
     * True for the lowest block of a strand. It is set at placement and re-derived in updateShape
     * whenever the block directly below changes.
     */
    public static final BooleanProperty IS_HEAD = BooleanProperty.create("is_head");
    /**
     * Once true, further shears on this block fall through to the default interaction.
     */
    public static final BooleanProperty SHEARED = BooleanProperty.create("sheared");
    /**
     * A centred column spanning 2 to 14 on x and z, so 12 pixels wide, and the full block height.
     */
    private static final VoxelShape SHAPE = Block.box(2, 0, 2, 14, 16, 14);
    /**
     * Fiddleheads dropped each time a block is sheared.
     */
    private static final int SHEARED_FIDDLEHEADS = 3;

    public StrungFernsBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // Starts as an unsheared head; getStateForPlacement then corrects IS_HEAD.
        this.registerDefaultState(this.stateDefinition.any()
                .setValue(IS_HEAD, true)
                .setValue(SHEARED, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(IS_HEAD, SHEARED);
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        BlockPos above = pos.above();
        BlockState aboveState = level.getBlockState(above);
        // Another strand above always supports the block, which lets strands hang several blocks
        // long. Otherwise the block above must be sturdy on its bottom face.
        return aboveState.is(this) || aboveState.isFaceSturdy(level, above, Direction.DOWN);
    }

    @Nullable
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        // The block is a head unless the block below is also strung ferns. For example, placing a
        // block directly above an existing strand makes the new block a non-head.
        BlockState state = this.defaultBlockState().setValue(IS_HEAD, !level.getBlockState(pos.below()).is(this));
        // Returning null cancels the placement when nothing above can hold the block.
        return state.canSurvive(level, pos) ? state : null;
    }

    @Override
    protected BlockState updateShape(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        // Only a change above can remove support. Turning to air sends an UP update to the block
        // below, which fails the same check, so everything beneath a lost support falls apart in
        // turn.
        if (direction == Direction.UP && !state.canSurvive(level, pos)) {
            return Blocks.AIR.defaultBlockState();
        }
        if (direction == Direction.DOWN) {
            // Re-derived from the new block below. For example, breaking the bottom block makes
            // the one above it the new head.
            return state.setValue(IS_HEAD, !neighborState.is(this));
        }
        return state;
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        // Anything other than shears, or shears on a block that is already sheared, falls through
        // to the default block interaction.
        if (!stack.is(Items.SHEARS) || state.getValue(SHEARED)) {
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }
        // Drops, the state change, the sound and tool wear happen only on the server.
        if (!level.isClientSide) {
            Block.popResource(level, pos, new ItemStack(ACBlockRegistry.FIDDLEHEAD.get(), SHEARED_FIDDLEHEADS));
            // UPDATE_ALL notifies neighbours and sends the sheared state to clients.
            level.setBlock(pos, state.setValue(SHEARED, true), Block.UPDATE_ALL);
            level.playSound(null, pos, SoundEvents.SHEEP_SHEAR, SoundSource.BLOCKS, 1.0F, 1.0F);
            // Costs the shears one durability point, charged to the equipment slot of the hand
            // that was used.
            stack.hurtAndBreak(1, player, LivingEntity.getSlotForHand(hand));
        }
        // Both sides report success, so the client does not pass the click on to the default
        // interaction.
        return ItemInteractionResult.sidedSuccess(level.isClientSide);
    }
}
