/*
 * Runs a roasted carcass as a food block that spans a 3 by 5 footprint plus a layer above, built
 * from 26 blocks of one type told apart by the PART property. The lower middle block is the center
 * and holds the real bite count, facing and quality; every other part is a copy of that state with
 * its own PART. All use, eating and breaking is routed to the center through centerPos, and
 * updateParts then copies the center's new state back out, clearing upper parts as bites grow.
 * Part offsets are laid out for north facing and turned by rotate for positions and by rotateShape
 * for hitboxes. Bites 3 to 6 can only be taken with a cleaver, which hands out ham.
 */
package com.zalmeria.kaleidoscope_cavescookery.block.food;

import com.github.alexmodguy.alexscaves.server.block.ACBlockRegistry;
import com.github.alexmodguy.alexscaves.server.item.ACItemRegistry;
import com.github.ysbbbbbb.kaleidoscopecookery.block.food.FoodBiteBlock;
import com.github.ysbbbbbb.kaleidoscopecookery.init.registry.FoodBiteAnimateTicks;
import com.github.ysbbbbbb.kaleidoscopecookery.item.quality.Quality;
import com.github.ysbbbbbb.kaleidoscopecookery.item.quality.QualityUtils;
import com.zalmeria.kaleidoscope_cavescookery.init.ModItems;
import com.zalmeria.kaleidoscope_cavescookery.lang.ModLang;

import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.neoforged.neoforge.items.ItemHandlerHelper;

import org.jetbrains.annotations.Nullable;

public final class VolcanicRoastedGrottoceratopsBlock extends FoodBiteBlock {
    /**
     * Stored in every block's state, so any single block can work out its grid cell and from it
     * the center's position.
     */
    public static final EnumProperty<Part> PART = EnumProperty.create("part", Part.class);

    /**
     * Every lower part keeps this 2-pixel slab at any bite count; only upper parts change shape.
     */
    private static final VoxelShape LOWER_SHAPE = Block.box(0, 0, 0, 16, 2, 16);

    // Set while removeAll clears the parts, so breaking a part does not start another removal
    private static final ThreadLocal<Boolean> REMOVING = ThreadLocal.withInitial(() -> false);

    public VolcanicRoastedGrottoceratopsBlock(FoodProperties food,
                                               int maxBites,
                                               @Nullable FoodBiteAnimateTicks.AnimateTick animateTick) {
        super(food, maxBites, animateTick);
        // The default part is the center, so the block a player places becomes the center and
        // setPlacedBy adds the rest around it.
        this.registerDefaultState(this.defaultBlockState().setValue(PART, Part.LOWER_X0_Z0));
    }

    @Override
    protected void createBitesBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBitesBlockStateDefinition(builder);
        builder.add(PART);
    }

    @Override
    public RenderShape getRenderShape(BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    public BlockState rotate(BlockState state, Rotation rotation) {
        // Only FACING turns; the part offsets are resolved relative to FACING, so the whole
        // structure follows.
        return state.setValue(FACING, rotation.rotate(state.getValue(FACING)));
    }

    @Override
    public BlockState mirror(BlockState state, Mirror mirror) {
        return state.rotate(mirror.getRotation(state.getValue(FACING)));
    }

    @Nullable
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // The structure faces back toward the player who places it.
        Direction facing = context.getHorizontalDirection().getOpposite();
        for (Part part : Part.values()) {
            // At 0 bites every lower and upper part is required, so all 26 target cells, the
            // center's own included, must be replaceable or placement is refused by returning
            // null.
            if (required(part, 0)) {
                if (!context.getLevel().getBlockState(offset(context.getClickedPos(), facing, part))
                        .canBeReplaced(context)) {
                    return null;
                }
            }
        }
        return super.getStateForPlacement(context);
    }

    @Override
    public ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos,
                                           Player player, InteractionHand hand, BlockHitResult hit) {
        // A click on any part is handled as a click on the center, which owns the bite count.
        BlockPos centerPos = centerPos(pos, state);
        BlockState centerState = level.getBlockState(centerPos);
        // If the center cell no longer holds this block's center, the part acts like an ordinary
        // block.
        if (!isCenter(centerState)) {
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }

        int bites = centerState.getValue(this.getBites());
        if (requiresCleaver(bites)) {
            if (!isCleaver(stack)) {
                // The message goes to the action bar, and CONSUME stops the click from reaching
                // useWithoutItem, so bites 3 to 6 can't be eaten by hand.
                player.displayClientMessage(ModLang.GROTTOCERATOPS_CLEAVER_REQUIRED.component(), true);
                return ItemInteractionResult.CONSUME;
            }
            if (!level.isClientSide) {
                ItemStack ham = new ItemStack(ModItems.GROTTOCERATOPS_HAM.get());
                copyQuality(centerState, ham);
                ItemHandlerHelper.giveItemToPlayer(player, ham);
                EquipmentSlot slot = hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND;
                // Damage is applied to the held cleaver in whichever hand made the cut.
                stack.hurtAndBreak(1, player, slot);
                // When eating is refused, the cut still advances the carcass by one bite, for
                // example 4 to 5, and the parts are resynced so shapes match the center.
                if (!this.eat(level, centerPos, centerState, player).consumesAction()) {
                    BlockState after = centerState.setValue(this.getBites(), bites + 1);
                    level.setBlock(centerPos, after, Block.UPDATE_ALL);
                    this.updateParts(level, centerPos, after);
                }
            }
            return ItemInteractionResult.sidedSuccess(level.isClientSide);
        }

        // A cleaver outside the cut stage does nothing, and CONSUME keeps the click from falling
        // through to eating.
        if (isCleaver(stack) && bites < this.getMaxBites()) {
            return ItemInteractionResult.CONSUME;
        }
        return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }

    @Override
    public void setPlacedBy(Level level, BlockPos pos, BlockState state,
                            @Nullable LivingEntity placer, ItemStack stack) {
        super.setPlacedBy(level, pos, state, placer, stack);
        if (level.isClientSide) {
            return;
        }
        // Server only: each non-center part needed at 0 bites gets a copy of the placed state,
        // which carries its facing and quality, with PART changed to that part.
        for (Part part : Part.values()) {
            if (!part.center && required(part, 0)) {
                BlockPos partPos = offset(pos, state.getValue(FACING), part);
                level.setBlock(partPos, state.setValue(PART, part), Block.UPDATE_ALL);
            }
        }
    }

    @Override
    public InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player,
                                            BlockHitResult hit) {
        BlockPos centerPos = centerPos(pos, state);
        BlockState centerState = level.getBlockState(centerPos);
        if (!isCenter(centerState)) {
            return InteractionResult.PASS;
        }

        int bites = centerState.getValue(this.getBites());
        ItemStack mainHand = player.getItemInHand(InteractionHand.MAIN_HAND);
        // Cut-stage bites and a cleaver in the main hand are left to useItemOn.
        if (requiresCleaver(bites) || (isCleaver(mainHand) && bites < this.getMaxBites())) {
            return InteractionResult.PASS;
        }
        // A fully eaten carcass is cleared on the next bare use; the center drops its loot and the
        // player also gets the bone items.
        if (bites >= this.getMaxBites()) {
            if (!level.isClientSide) {
                giveRemovalRewards(player);
            }
            removeAll(level, centerPos, player, true);
            return InteractionResult.SUCCESS;
        }
        // On the client a consuming eat reports SUCCESS straight away; otherwise the result of eat
        // is returned.
        if (level.isClientSide && this.eat(level, centerPos, centerState, player).consumesAction()) {
            return InteractionResult.SUCCESS;
        }
        return this.eat(level, centerPos, centerState, player);
    }

    @Override
    protected InteractionResult eat(Level level, BlockPos pos, BlockState state, Player player) {
        InteractionResult result = super.eat(level, pos, state, player);
        if (!result.consumesAction()) {
            return result;
        }

        BlockState after = level.getBlockState(pos);
        // Part syncing and rewards are skipped when the parent's eat left something other than
        // this block's center at the position.
        if (!isCenter(after)) {
            return result;
        }

        int beforeBites = state.getValue(this.getBites());
        int afterBites = after.getValue(this.getBites());
        updateParts(level, pos, after);
        if (!level.isClientSide) {
            giveProgressRewards(player, beforeBites, afterBites);
        }
        return result;
    }

    /**
     * Copies the center's state to each part still needed at the current bite count and turns
     * parts that are no longer needed into air without drops. Parts are never re-added, so upper
     * blocks only disappear as bites rise.
     */
    private void updateParts(Level level, BlockPos centerPos, BlockState centerState) {
        int bites = centerState.getValue(this.getBites());
        for (Part part : Part.values()) {
            BlockPos partPos = offset(centerPos, centerState.getValue(FACING), part);
            BlockState partState = level.getBlockState(partPos);
            // Cells that hold some other block, or this block with a different part, are left
            // alone, so neighbours are never overwritten.
            if (!partState.is(this) || partState.getValue(PART) != part) {
                continue;
            }

            if (required(part, bites)) {
                level.setBlock(partPos, centerState.setValue(PART, part), Block.UPDATE_ALL);
            } else {
                level.setBlock(partPos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL | Block.UPDATE_SUPPRESS_DROPS);
            }
        }
    }

    private void giveProgressRewards(Player player, int beforeBites, int afterBites) {
        // The helmet is given only on the exact step from 11 to 12 bites.
        if (beforeBites == 11 && afterBites == 12) {
            ItemHandlerHelper.giveItemToPlayer(player, new ItemStack(ACItemRegistry.PRIMORDIAL_HELMET.get()));
        }
    }

    private void giveRemovalRewards(Player player) {
        ItemHandlerHelper.giveItemToPlayer(player, new ItemStack(ACBlockRegistry.BONE_RIBS.get(), 2));
        ItemHandlerHelper.giveItemToPlayer(player, new ItemStack(ACBlockRegistry.THIN_BONE.get()));
    }

    private static boolean requiresCleaver(int bites) {
        // Bites 3, 4, 5 and 6 each need a cleaver cut, which makes four hams in all.
        return bites >= 3 && bites < 7;
    }

    private static boolean isCleaver(ItemStack stack) {
        return stack.is(ModItems.LIMESTONE_BONE_CLEAVER.get()) ||
                stack.is(ModItems.EXTINCTION_BONE_CLEAVER.get());
    }

    private static void copyQuality(BlockState state, ItemStack ham) {
        int quality = state.getValue(QUALITY);
        // A ham from a carcass at default quality gets no quality set.
        if (quality != DEFAULT_QUALITY) {
            QualityUtils.setQuality(ham, Quality.BY_ID.apply(quality));
        }
    }

    @Override
    public BlockState playerWillDestroy(Level level, BlockPos pos, BlockState state, Player player) {
        if (!REMOVING.get()) {
            // Breaking any part takes down the whole carcass; creative players get no center drop.
            removeAll(level, centerPos(pos, state), player, !player.getAbilities().instabuild);
        }
        return super.playerWillDestroy(level, pos, state, player);
    }

    @Override
    public void onBlockExploded(BlockState state, Level level, BlockPos pos, Explosion explosion) {
        if (!REMOVING.get()) {
            // An exploding side part makes the center drop; when the center itself explodes,
            // removeAll destroys it without drops.
            removeAll(level, centerPos(pos, state), null, !state.getValue(PART).center);
        }
        super.onBlockExploded(state, level, pos, explosion);
    }

    @Override
    public List<ItemStack> getDrops(BlockState state, LootParams.Builder builder) {
        // Only the center yields loot, so breaking the structure drops one set of items rather
        // than one per part.
        if (!state.getValue(PART).center) {
            return Collections.emptyList();
        }
        return super.getDrops(state, builder);
    }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Shapes are built for north facing, then turned; an upper part that isn't needed at this
        // bite count has an empty shape even while its block still exists.
        Part part = state.getValue(PART);
        int bites = state.getValue(this.getBites());
        VoxelShape canonicalShape;
        if (!part.upper) {
            canonicalShape = LOWER_SHAPE;
        } else if (!required(part, bites)) {
            canonicalShape = Shapes.empty();
        } else {
            canonicalShape = upperShape(part, bites);
        }
        return rotateShape(canonicalShape, state.getValue(FACING));
    }

    @Override
    public int getAnalogOutputSignal(BlockState state, Level level, BlockPos pos) {
        // Full carcass gives 15 and a fully eaten one gives 0, scaled linearly; with a maxBites of
        // 12 and 3 bites taken, 9 * 15 / 12 = 11.25 rounds to 11.
        return Math.round((this.getMaxBites() - state.getValue(this.getBites())) * 15.0F / this.getMaxBites());
    }

    /**
     * Lower parts are always needed. Below 8 bites every upper part the enum defines is needed;
     * from 8 to 11 all but the x0 z2 upper part (10 blocks); from 12 only the nine upper parts
     * with z from -1 to 1.
     */
    private static boolean required(Part part, int bites) {
        if (!part.upper) {
            return true;
        }
        if (bites >= 12) {
            return part.z >= -1 && part.z <= 1;
        }
        if (bites >= 8) {
            return part.z != 2 || part.x != 0;
        }
        if ((part.z == -2 && part.x == 0)
                || (part.z >= -1 && part.z <= 1)
                || (part.z == 2 && part.x == 0)) {
            return true;
        }
        return false;
    }

    /**
     * Side columns (x of -1 or 1) are 3-pixel strips on the edge facing the middle column, and the
     * middle column spans 1 to 15 on x, except the z2 end, which is a small 12 by 3 stub.
     */
    private static VoxelShape upperShape(Part part, int bites) {
        int height = upperHeight(part, bites);
        return switch (part.x) {
            case -1 -> Block.box(13, 0, zMin(part.z), 16, height, zMax(part.z));
            case 1 -> Block.box(0, 0, zMin(part.z), 3, height, zMax(part.z));
            default -> switch (part.z) {
                case -2 -> Block.box(1, 0, 0, 15, height, 16);
                case 2 -> Block.box(2, 0, 0, 14, height, 3);
                default -> Block.box(1, 0, 0, 15, height, 16);
            };
        };
    }

    /**
     * Turns each box of a north-facing shape about the block's center in unit coordinates, using
     * the same quarter turns as rotate; for EAST a box spanning x 13/16 to 1 and z 2/16 to 1
     * becomes x 0 to 14/16 and z 13/16 to 1.
     */
    private static VoxelShape rotateShape(VoxelShape shape, Direction facing) {
        if (facing == Direction.NORTH || shape.isEmpty()) {
            return shape;
        }
        // A one-element array lets the lambda keep adding boxes to the running union.
        VoxelShape[] rotated = {Shapes.empty()};
        shape.forAllBoxes((minX, minY, minZ, maxX, maxY, maxZ) -> {
            double rotatedMinX;
            double rotatedMinZ;
            double rotatedMaxX;
            double rotatedMaxZ;
            switch (facing) {
                case EAST -> {
                    rotatedMinX = 1 - maxZ;
                    rotatedMinZ = minX;
                    rotatedMaxX = 1 - minZ;
                    rotatedMaxZ = maxX;
                }
                case SOUTH -> {
                    rotatedMinX = 1 - maxX;
                    rotatedMinZ = 1 - maxZ;
                    rotatedMaxX = 1 - minX;
                    rotatedMaxZ = 1 - minZ;
                }
                case WEST -> {
                    rotatedMinX = minZ;
                    rotatedMinZ = 1 - maxX;
                    rotatedMaxX = maxZ;
                    rotatedMaxZ = 1 - minX;
                }
                // Only horizontal facings have a mapping; any other value throws.
                default -> throw new IllegalStateException("Unsupported food facing: " + facing);
            }
            rotated[0] = Shapes.or(rotated[0], Shapes.box(rotatedMinX, minY, rotatedMinZ, rotatedMaxX, maxY, rotatedMaxZ));
        });
        return rotated[0];
    }

    /**
     * Upper heights in pixels depend on row and bites: the z -2 end is 9 and the z 2 end is 3. The
     * middle rows are 16 until bites reach 8, when the z 1 row drops to 11, and all three middle
     * rows drop to 13 from 11 bites.
     */
    private static int upperHeight(Part part, int bites) {
        return switch (part.z) {
            case -2 -> 9;
            case -1, 0, 1 -> bites >= 11 ? 13 : (bites >= 8 && part.z == 1 ? 11 : 16);
            case 2 -> 3;
            default -> 16;
        };
    }

    /**
     * Only the z -1 row is trimmed to start 2 pixels in.
     */
    private static int zMin(int z) {
        return z == -1 ? 2 : 0;
    }

    /**
     * The z 1 row ends 2 pixels short; every other row runs to the block edge.
     */
    private static int zMax(int z) {
        return z == -1 ? 16 : z == 1 ? 14 : 16;
    }

    private static boolean isCenter(BlockState state) {
        return state.getBlock() instanceof VolcanicRoastedGrottoceratopsBlock &&
                state.getValue(PART).center;
    }

    /**
     * Inverse of offset: subtracts the part's rotated grid offset and drops one level for upper
     * parts, so any part finds the same center.
     */
    private static BlockPos centerPos(BlockPos pos, BlockState state) {
        Part part = state.getValue(PART);
        int[] rotated = rotate(part.x, part.z, state.getValue(FACING));
        return pos.offset(-rotated[0], part.upper ? -1 : 0, -rotated[1]);
    }

    private static BlockPos offset(BlockPos centerPos, Direction facing, Part part) {
        int[] rotated = rotate(part.x, part.z, facing);
        return centerPos.offset(rotated[0], part.upper ? 1 : 0, rotated[1]);
    }

    /**
     * Turns a north-facing grid offset to the given facing; for example x 1, z 2 becomes (-2, 1)
     * facing EAST and (-1, -2) facing SOUTH.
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
     * Server only. The REMOVING flag is reset in finally so an exception can't leave every later
     * break on this thread skipping removal.
     */
    private void removeAll(Level level, BlockPos centerPos, @Nullable Player player, boolean dropCenter) {
        if (level.isClientSide) {
            return;
        }
        BlockState centerState = level.getBlockState(centerPos);
        // If the center cell no longer holds this block, offsets are taken as if facing SOUTH.
        Direction facing = centerState.is(this) ? centerState.getValue(FACING) : Direction.SOUTH;
        REMOVING.set(true);
        try {
            for (Part part : Part.values()) {
                BlockPos partPos = offset(centerPos, facing, part);
                BlockState partState = level.getBlockState(partPos);
                // Only cells still holding the matching part of this block are cleared, so
                // unrelated blocks in the footprint survive.
                if (!partState.is(this) || partState.getValue(PART) != part) {
                    continue;
                }
                if (part.center) {
                    // Only the center goes through destroyBlock and can drop loot; other parts
                    // vanish silently as air with drops suppressed.
                    level.destroyBlock(partPos, dropCenter, player);
                } else {
                    level.setBlock(partPos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL | Block.UPDATE_SUPPRESS_DROPS);
                }
            }
        } finally {
            REMOVING.set(false);
        }
    }

    /**
     * Each constant is one cell of the structure: x and z are grid offsets from the center for
     * north facing, and upper means one block above. There are 15 lower cells forming the full 3
     * by 5 grid and 11 upper cells forming a 3 by 3 block with one extra cell at each z end.
     */
    public enum Part implements StringRepresentable {
        LOWER_XM_ZM2("xm1_zm2_lower", -1, -2, false, false),
        LOWER_X0_ZM2("x0_zm2_lower", 0, -2, false, false),
        LOWER_XP_ZM2("xp1_zm2_lower", 1, -2, false, false),
        LOWER_XM_ZM1("xm1_zm1_lower", -1, -1, false, false),
        LOWER_X0_ZM1("x0_zm1_lower", 0, -1, false, false),
        LOWER_XP_ZM1("xp1_zm1_lower", 1, -1, false, false),
        LOWER_XM_Z0("xm1_z0_lower", -1, 0, false, false),
        /**
         * The only constant with center set, and also the block state's default part.
         */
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
