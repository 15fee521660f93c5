// Stand-in for Minecraft's BlockItem: only what the mod calls.
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
    }
    @Override public InteractionResult useOn(UseOnContext context) { return place(new BlockPlaceContext(context)); }
    public InteractionResult place(BlockPlaceContext context) {
        BlockState state = context.canPlace() ? block.getStateForPlacement(context) : null;
        // Unlike the game, entities in the way do not block placement, and no sound, game event or
        // block-entity data follows.
        if (state == null || !state.canSurvive(context.getLevel(), context.getClickedPos()) || !context.getLevel().setBlock(context.getClickedPos(), state, 11)) return InteractionResult.FAIL;
        BlockState placed = context.getLevel().getBlockState(context.getClickedPos());
        if (placed.is(block)) block.setPlacedBy(context.getLevel(), context.getClickedPos(), placed, context.getPlayer(), context.getItemInHand());
        context.getItemInHand().consume(1, context.getPlayer());
        return InteractionResult.sidedSuccess(context.getLevel().isClientSide());
    }
    @Override public String getDescriptionId() { return block.getDescriptionId(); }
    public Block getBlock() { return block; }
    public void registerBlocks(java.util.Map<Block, Item> blockToItemMap, Item item) { blockToItemMap.put(block, item); }
}
