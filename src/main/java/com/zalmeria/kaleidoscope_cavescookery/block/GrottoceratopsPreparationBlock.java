/*
 * Turns one placed item into a 26-block structure: a 3-wide, 5-deep lower layer plus an 11-block
 * upper layer, laid out from offsets defined for north and rotated to the real facing. Only the
 * lower middle block holds the block entity and ticks. Every other part finds its way back to that
 * block through centerPos, so clicks, drops and state all go there. Placement checks every cell,
 * and setPlacedBy fills in the rest. Breaking, exploding or replacing any part clears the others
 * through clearStructure, and a per-thread flag stops that from re-entering itself.
 */
package com.zalmeria.kaleidoscope_cavescookery.block;

import com.mojang.serialization.MapCodec;
import com.zalmeria.kaleidoscope_cavescookery.blockentity.GrottoceratopsPreparationBlockEntity;
import com.zalmeria.kaleidoscope_cavescookery.init.ModBlockEntities;
import com.zalmeria.kaleidoscope_cavescookery.init.ModBlocks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public final class GrottoceratopsPreparationBlock extends HorizontalDirectionalBlock implements EntityBlock {
    /**
     * The codec's factory always builds the unfilled variant, whatever it is given.
     */
    public static final MapCodec<GrottoceratopsPreparationBlock> CODEC = simpleCodec(p -> new GrottoceratopsPreparationBlock(false));
    public static final EnumProperty<Part> PART = EnumProperty.create("part", Part.class);
    public static final BooleanProperty COOKED = BooleanProperty.create("cooked");
    /**
     * Set to true while clearStructure removes parts, so the onRemove, playerWillDestroy and
     * onBlockExploded hooks fired by those removals do not start another clear. It is per-thread,
     * so separate threads do not see each other's flag.
     */
    private static final ThreadLocal<Boolean> REMOVING = ThreadLocal.withInitial(() -> false);
    /**
     * Marks the stuffed variant. It picks which item the center drops and whether ingredient drops
     * are added, and it is passed to the block entity on placement.
     */
    private final boolean filled;

    public GrottoceratopsPreparationBlock(boolean filled) {
        super(BlockBehaviour.Properties.of()
                .mapColor(MapColor.COLOR_RED)
                .sound(SoundType.WOOD)
                .instabreak()
                .noOcclusion());
        this.filled = filled;
        this.registerDefaultState(this.stateDefinition.any()
                .setValue(FACING, Direction.SOUTH)
                .setValue(PART, Part.LOWER_X0_Z0)
                .setValue(COOKED, false));
    }

    @Override
    protected MapCodec<? extends HorizontalDirectionalBlock> codec() {
        return CODEC;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING, PART, COOKED);
    }

    @Override
    public RenderShape getRenderShape(BlockState state) {
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // Uses the opposite of the placer's horizontal direction, so the structure faces the
        // player.
        Direction facing = context.getHorizontalDirection().getOpposite();
        BlockPos center = context.getClickedPos();

        // Every one of the 26 cells, the clicked one included, must be replaceable; returning null
        // cancels the placement with nothing placed.
        for (Part part : Part.values()) {
            BlockPos pos = offset(center, facing, part);
            if (!context.getLevel().getBlockState(pos).canBeReplaced(context)) {
                return null;
            }
        }

        return this.defaultBlockState()
                .setValue(FACING, facing)
                .setValue(PART, Part.LOWER_X0_Z0)
                .setValue(COOKED, false);
    }

    @Override
    public void setPlacedBy(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        super.setPlacedBy(level, pos, state, placer, stack);
        // Part blocks and block entity setup are only done on the server; clients get the blocks
        // through the update flags.
        if (level.isClientSide) {
            return;
        }

        // The center already sits at pos, so only the other 25 parts are placed, each with the
        // same facing and cooked value as the placed state.
        for (Part part : Part.values()) {
            if (part.center) {
                continue;
            }
            level.setBlock(offset(pos, state.getValue(FACING), part), state.setValue(PART, part), Block.UPDATE_CLIENTS | Block.UPDATE_NEIGHBORS);
        }

        if (level.getBlockEntity(pos) instanceof GrottoceratopsPreparationBlockEntity be) {
            be.initializeForPlacement(this.filled);
        }

        invalidateStructureCapabilities(level, pos, state.getValue(FACING));
    }

    @Override
    public ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        // Off-hand use is passed on so the same click is not handled twice.
        if (hand != InteractionHand.MAIN_HAND) {
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }

        // Any part may be clicked; the lookup goes to the center, which owns the block entity.
        BlockPos centerPos = centerPos(pos, state);
        BlockState centerState = level.getBlockState(centerPos);
        if (!(level.getBlockEntity(centerPos) instanceof GrottoceratopsPreparationBlockEntity be)) {
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }

        // The interaction only goes ahead for the raw or stuffed structure blocks.
        if (!centerState.is(ModBlocks.RAW_GROTTOCERATOPS.get())
                && !centerState.is(ModBlocks.STUFFED_GROTTOCERATOPS.get())) {
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }

        // Order matters: sneaking takes contents out before cooking finishes, any click on a
        // cooked structure collects, and otherwise the held stack is offered as an ingredient.
        if (player.isShiftKeyDown() && !be.isCooked()) {
            return be.takeOut(level, player) ? ItemInteractionResult.SUCCESS : ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }

        if (be.isCooked()) {
            return be.collect(level, player, stack) ? ItemInteractionResult.SUCCESS : ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }

        if (be.tryAddIngredient(level, player, stack)) {
            return ItemInteractionResult.SUCCESS;
        }

        // Even when the ingredient is refused, the click is consumed, so the held item's own use
        // does not run against the structure.
        return ItemInteractionResult.sidedSuccess(level.isClientSide);
    }

    @Override
    public InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        BlockPos centerPos = centerPos(pos, state);
        if (!(level.getBlockEntity(centerPos) instanceof GrottoceratopsPreparationBlockEntity be)) {
            return InteractionResult.PASS;
        }

        // Empty-handed use only supports taking out; other clicks are consumed without effect.
        if (player.isShiftKeyDown() && !be.isCooked()) {
            return be.takeOut(level, player) ? InteractionResult.SUCCESS : InteractionResult.PASS;
        }

        return InteractionResult.sidedSuccess(level.isClientSide);
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Only the center part gets a block entity; the other 25 parts return null.
        return state.getValue(PART).center
                ? new GrottoceratopsPreparationBlockEntity(pos, state)
                : null;
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // Ticking runs only on the server and only at the center, and only when the type matches
        // this structure's block entity.
        if (level.isClientSide || !state.getValue(PART).center) {
            return null;
        }

        return type == ModBlockEntities.GROTTOCERATOPS_PREPARATION.get()
                ? (tickLevel, tickPos, tickState, be) -> GrottoceratopsPreparationBlockEntity.serverTick(tickLevel, tickPos, tickState, (GrottoceratopsPreparationBlockEntity) be)
                : null;
    }

    @Override
    public void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
        super.onPlace(state, level, pos, oldState, movedByPiston);
        // Each part's placement invalidates capabilities across the whole structure, located from
        // that part's center.
        BlockPos centerPos = centerPos(pos, state);
        invalidateStructureCapabilities(level, centerPos, state.getValue(FACING));
    }

    @Override
    public void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        // Runs only when the block really changes to another block, so a state change such as
        // COOKED flipping does not tear the structure down. Parts already cleared are air by now,
        // so a second pass after a player break skips them at the per-cell block check.
        if (!state.is(newState.getBlock()) && !level.isClientSide && !REMOVING.get()) {
            clearStructure(level, centerPos(pos, state), state.getValue(FACING), null, true, null, this);
        }
        super.onRemove(state, level, pos, newState, movedByPiston);
        BlockPos centerPos = centerPos(pos, state);
        invalidateStructureCapabilities(level, centerPos, state.getValue(FACING));
    }

    @Override
    public BlockState playerWillDestroy(Level level, BlockPos pos, BlockState state, Player player) {
        if (!REMOVING.get()) {
            // The broken block itself is kept for the normal break to handle. The center drops
            // through destroyBlock only when a non-center part is broken outside creative.
            // Breaking the center leaves its drops to the normal break, and in creative the center
            // is removed without drops.
            clearStructure(level, centerPos(pos, state), state.getValue(FACING), player, !state.getValue(PART).center && !player.getAbilities().instabuild, pos, this);
        }
        return super.playerWillDestroy(level, pos, state, player);
    }

    @Override
    public void onBlockExploded(BlockState state, Level level, BlockPos pos, Explosion explosion) {
        if (!REMOVING.get()) {
            // Same split as a player break: a blown-up non-center part makes the center drop,
            // while an exploded center is left to the explosion's own handling.
            clearStructure(level, centerPos(pos, state), state.getValue(FACING), null, !state.getValue(PART).center, pos, this);
        }
        super.onBlockExploded(state, level, pos, explosion);
    }

    @Override
    public List<ItemStack> getDrops(BlockState state, LootParams.Builder params) {
        // Only the center yields loot, and a cooked structure yields none here.
        if (!state.getValue(PART).center) {
            return Collections.emptyList();
        }

        if (state.getValue(COOKED)) {
            return Collections.emptyList();
        }

        List<ItemStack> drops = new ArrayList<>();
        // The stuffed variant gives back only the stuffed item. The raw variant gives the raw item
        // plus whatever ingredients the loot context's block entity holds.
        drops.add(new ItemStack(this.filled ? ModBlocks.STUFFED_GROTTOCERATOPS.asItem() : ModBlocks.RAW_GROTTOCERATOPS.asItem()));
        if (!this.filled && params.getOptionalParameter(LootContextParams.BLOCK_ENTITY) instanceof GrottoceratopsPreparationBlockEntity be) {
            be.appendIngredientDrops(drops);
        }
        return drops;
    }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        Part part = state.getValue(PART);
        // Shapes are written for a north-facing structure and then rotated to the real facing.
        VoxelShape shape = part.upper ? upperShape(part) : lowerShape(part);
        return rotateShape(shape, state.getValue(FACING));
    }

    /**
     * Lower-layer boxes in sixteenths of a block. The middle column varies by depth, and the side
     * columns fill only the half of their block next to the middle; for example, x = -1 covers 8
     * to 16.
     */
    private static VoxelShape lowerShape(Part part) {
        if (part.x == 0) {
            return switch (part.z) {
                case -2 -> Block.box(4, 0, 6, 12, 6, 16);
                case -1 -> Block.box(2, 0, 0, 14, 12, 16);
                case 0 -> Block.box(1, 0, 0, 15, 15, 16);
                case 1 -> Block.box(2, 0, 0, 14, 14, 16);
                case 2 -> Block.box(2, 0, 0, 14, 12, 12);
                default -> Shapes.empty();
            };
        }

        int minX = part.x < 0 ? 8 : 0;
        int maxX = part.x < 0 ? 16 : 8;
        return switch (part.z) {
            case -2 -> Block.box(minX, 0, 4, maxX, 9, 16);
            case -1, 0, 1 -> Block.box(minX, 0, 0, maxX, 11, 16);
            case 2 -> Block.box(minX, 0, 0, maxX, 14, 12);
            default -> Shapes.empty();
        };
    }

    /**
     * Upper-layer boxes. Side columns exist only for z from -1 to 1, so side cells at z = ±2 get
     * an empty shape.
     */
    private static VoxelShape upperShape(Part part) {
        if (part.x == 0) {
            return switch (part.z) {
                case -2 -> Block.box(3, 0, 8, 13, 4, 16);
                case -1 -> Block.box(1, 0, 0, 15, 10, 16);
                case 0 -> Block.box(1, 0, 0, 15, 10, 16);
                case 1 -> Block.box(1, 0, 0, 15, 12, 16);
                case 2 -> Block.box(1, 0, 0, 15, 11, 15);
                default -> Shapes.empty();
            };
        }

        if (part.z < -1 || part.z > 1) {
            return Shapes.empty();
        }

        // Side heights end up as 10 at z = 1, 9 at z = 0 and 8 at z = -1.
        int height = part.z == 1 ? 10 : 9;
        if (part.z == 0) {
            height = 9;
        } else if (part.z == -1) {
            height = 8;
        }

        return part.x < 0
                ? Block.box(8, 0, 0, 16, height, 16)
                : Block.box(0, 0, 0, 8, height, 16);
    }

    /**
     * Rotates each box of a north-based shape about the block's vertical center line and unions
     * the results; north and empty shapes come back unchanged. For east, a box spanning x 0.25 to
     * 0.75 and z 0.375 to 1 becomes x 0 to 0.625 and z 0.25 to 0.75.
     */
    private static VoxelShape rotateShape(VoxelShape shape, Direction facing) {
        if (facing == Direction.NORTH || shape.isEmpty()) {
            return shape;
        }

        // Uses a one-element array because the lambda cannot reassign a local variable.
        VoxelShape[] result = {Shapes.empty()};
        shape.forAllBoxes((minX, minY, minZ, maxX, maxY, maxZ) -> {
            double rotatedMinX;
            double rotatedMaxX;
            double rotatedMinZ;
            double rotatedMaxZ;
            switch (facing) {
                case EAST -> {
                    rotatedMinX = 1.0 - maxZ;
                    rotatedMaxX = 1.0 - minZ;
                    rotatedMinZ = minX;
                    rotatedMaxZ = maxX;
                }
                case SOUTH -> {
                    rotatedMinX = 1.0 - maxX;
                    rotatedMaxX = 1.0 - minX;
                    rotatedMinZ = 1.0 - maxZ;
                    rotatedMaxZ = 1.0 - minZ;
                }
                case WEST -> {
                    rotatedMinX = minZ;
                    rotatedMaxX = maxZ;
                    rotatedMinZ = 1.0 - maxX;
                    rotatedMaxZ = 1.0 - minX;
                }
                default -> throw new IllegalStateException("Unsupported food facing: " + facing);
            }
            result[0] = Shapes.or(result[0], Shapes.box(rotatedMinX, minY, rotatedMinZ, rotatedMaxX, maxY, rotatedMaxZ));
        });
        return result[0];
    }

    /**
     * Inverse of offset: it subtracts the rotated offset, plus one block of height for upper
     * parts. For example, UPPER_XP_Z1 facing east rotates (1, 1) to (-1, 1), so the center is pos
     * + (1, -1, -1).
     */
    public static BlockPos centerPos(BlockPos pos, BlockState state) {
        Part part = state.getValue(PART);
        int[] offset = rotate(part.x, part.z, state.getValue(FACING));
        return pos.offset(-offset[0], part.upper ? -1 : 0, -offset[1]);
    }

    public static BlockPos offset(BlockPos center, Direction facing, Part part) {
        int[] offset = rotate(part.x, part.z, facing);
        return center.offset(offset[0], part.upper ? 1 : 0, offset[1]);
    }

    /**
     * Invalidates cached capabilities at all 26 positions, so lookups against any part are done
     * again.
     */
    public static void invalidateStructureCapabilities(Level level, BlockPos center, Direction facing) {
        for (Part part : Part.values()) {
            level.invalidateCapabilities(offset(center, facing, part));
        }
    }

    /**
     * Maps north-frame (x, z) offsets to the facing: south negates both, west gives (z, -x), and
     * east gives (-z, x).
     */
    private static int[] rotate(int x, int z, Direction facing) {
        return switch (facing) {
            case SOUTH -> new int[]{-x, -z};
            case WEST -> new int[]{z, -x};
            case EAST -> new int[]{-z, x};
            default -> new int[]{x, z};
        };
    }

    /**
     * Public entry with no preserved position. The structure block is read from the center, so
     * nothing is cleared if the center is no longer a preparation block.
     */
    public static void clearStructure(Level level, BlockPos center, Direction facing, @Nullable Player player, boolean dropCenter) {
        clearStructure(level, center, facing, player, dropCenter, null, level.getBlockState(center).getBlock());
    }

    /**
     * preservedPos is skipped because the caller's break or explosion is already removing that
     * block.
     */
    private static void clearStructure(Level level, BlockPos center, Direction facing, @Nullable Player player, boolean dropCenter, @Nullable BlockPos preservedPos, Block structureBlock) {
        if (level.isClientSide) {
            return;
        }

        if (!(structureBlock instanceof GrottoceratopsPreparationBlock)) {
            return;
        }

        REMOVING.set(true);
        try {
            for (Part part : Part.values()) {
                BlockPos pos = offset(center, facing, part);
                if (pos.equals(preservedPos)) {
                    continue;
                }

                BlockState state = level.getBlockState(pos);
                // Only cells holding this exact block are touched, so other blocks and
                // already-cleared cells are left alone.
                if (state.getBlock() != structureBlock) {
                    continue;
                }

                // Only the center may drop, through destroyBlock so that getDrops sees its block
                // entity; every other cell is set to air with drops suppressed.
                if (part.center && dropCenter) {
                    level.destroyBlock(pos, true, player);
                } else {
                    level.setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL | Block.UPDATE_SUPPRESS_DROPS);
                }
            }
        } finally {
            // Reset in finally so a failure mid-clear does not leave the flag set and block every
            // later clear on this thread.
            REMOVING.set(false);
            invalidateStructureCapabilities(level, center, facing);
        }
    }

    /**
     * One value per cell, holding the serialized name, the north-frame x and z offsets, whether
     * the cell is on the upper layer, and whether it is the center. Only LOWER_X0_Z0 is the
     * center, and the upper layer lacks the four side cells at z = ±2.
     */
    public enum Part implements StringRepresentable {
        LOWER_XM_ZM2("xm1_zm2_lower", -1, -2, false, false),
        LOWER_X0_ZM2("x0_zm2_lower", 0, -2, false, false),
        LOWER_XP_ZM2("xp1_zm2_lower", 1, -2, false, false),
        LOWER_XM_ZM1("xm1_zm1_lower", -1, -1, false, false),
        LOWER_X0_ZM1("x0_zm1_lower", 0, -1, false, false),
        LOWER_XP_ZM1("xp1_zm1_lower", 1, -1, false, false),
        LOWER_XM_Z0("xm1_z0_lower", -1, 0, false, false),
        LOWER_X0_Z0("x0_z0_lower", 0, 0, false, true),
        LOWER_XP_Z0("xp1_z0_lower", 1, 0, false, false),
        LOWER_XM_Z1("xm1_zp1_lower", -1, 1, false, false),
        LOWER_X0_Z1("x0_zp1_lower", 0, 1, false, false),
        LOWER_XP_Z1("xp1_zp1_lower", 1, 1, false, false),
        LOWER_XM_Z2("xm1_zp2_lower", -1, 2, false, false),
        LOWER_X0_Z2("x0_zp2_lower", 0, 2, false, false),
        LOWER_XP_Z2("xp1_zp2_lower", 1, 2, false, false),

        UPPER_X0_ZM2("x0_zm2_upper", 0, -2, true, false),
        UPPER_XM_ZM1("xm1_zm1_upper", -1, -1, true, false),
        UPPER_X0_ZM1("x0_zm1_upper", 0, -1, true, false),
        UPPER_XP_ZM1("xp1_zm1_upper", 1, -1, true, false),
        UPPER_XM_Z0("xm1_z0_upper", -1, 0, true, false),
        UPPER_X0_Z0("x0_z0_upper", 0, 0, true, false),
        UPPER_XP_Z0("xp1_z0_upper", 1, 0, true, false),
        UPPER_XM_Z1("xm1_zp1_upper", -1, 1, true, false),
        UPPER_X0_Z1("x0_zp1_upper", 0, 1, true, false),
        UPPER_XP_Z1("xp1_zp1_upper", 1, 1, true, false),
        UPPER_X0_Z2("x0_zp2_upper", 0, 2, true, false);

        private final String name;
        private final int x;
        private final int z;
        private final boolean upper;
        private final boolean center;

        Part(String name, int x, int z, boolean upper, boolean center) {
            this.name = name;
            this.x = x;
            this.z = z;
            this.upper = upper;
            this.center = center;
        }

        @Override
        public String getSerializedName() {
            return this.name;
        }
    }
}
