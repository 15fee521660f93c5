// Stand-in for Minecraft's ServerPlayerGameMode: a player's right clicks, item uses and block breaking, as the real game runs them.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.level.BlockEvent;

public class ServerPlayerGameMode {
    protected final ServerPlayer player;
    private GameType gameModeForPlayer = GameType.SURVIVAL;

    public ServerPlayerGameMode(ServerPlayer player) { this.player = player; }
    public GameType getGameModeForPlayer() { return gameModeForPlayer; }
    public boolean isCreative() { return gameModeForPlayer.isCreative(); }

    public boolean changeGameModeForPlayer(GameType gameType) {
        if (gameType == gameModeForPlayer) return false;
        gameModeForPlayer = gameType;
        player.getAbilities().instabuild = gameType.isCreative();
        return true;
    }

    /** Breaks the block as the player: BlockEvent.BreakEvent, playerWillDestroy, removal, then drops through playerDestroy (not in creative). */
    public boolean destroyBlock(BlockPos pos) {
        ServerLevel level = player.serverLevel();
        BlockState state = level.getBlockState(pos);
        // Only spectators are refused here; Minecraft also refuses adventure-mode players whose
        // tool may not break the block.
        if (state.isAir() || gameModeForPlayer == GameType.SPECTATOR) return false;
        if (NeoForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, state)).isCanceled()) return false;
        BlockEntity blockEntity = level.getBlockEntity(pos);
        BlockState willDestroy = state.getBlock().playerWillDestroy(level, pos, state, player);
        ItemStack tool = player.getMainHandItem(), toolCopy = tool.copy();
        if (!isCreative()) tool.mineBlock(level, willDestroy, pos, player);
        // Drops follow any survival break here; Minecraft runs playerDestroy only when the player
        // can harvest the block.
        if (level.setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL) && !isCreative()) {
            state.getBlock().playerDestroy(level, player, pos, willDestroy, blockEntity, toolCopy);
        }
        return true;
    }

    /** A right click with the held item, not aimed at a block. */
    public InteractionResult useItem(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand) {
        // NeoForge posts PlayerInteractEvent.RightClickItem first, and Minecraft restores a
        // creative stack's count afterwards; this stub does neither.
        if (gameModeForPlayer == GameType.SPECTATOR || player.getCooldowns().isOnCooldown(stack.getItem())) return InteractionResult.PASS;
        InteractionResultHolder<ItemStack> holder = stack.use(level, player, hand);
        ItemStack result = holder.getObject();
        if (result != stack || result.isEmpty()) player.setItemInHand(hand, result.isEmpty() ? ItemStack.EMPTY : result);
        return holder.getResult();
    }

    /**
     * A right click on a block: PlayerInteractEvent.RightClickBlock, then the block's useItemOn, then useWithoutItem
     * (main hand, on PASS_TO_DEFAULT_BLOCK_INTERACTION), then the item's useOn.
     */
    public InteractionResult useItemOn(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hitResult) {
        BlockState state = level.getBlockState(hitResult.getBlockPos());
        PlayerInteractEvent.RightClickBlock event = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, hand, hitResult.getBlockPos(), hitResult));
        if (event.isCanceled()) return event.getCancellationResult();
        // Spectators always get PASS here; Minecraft opens the block's menu for them when the
        // block has one.
        if (gameModeForPlayer == GameType.SPECTATOR) return InteractionResult.PASS;
        boolean sneakBypass = player.isSecondaryUseActive() && (!player.getMainHandItem().isEmpty() || !player.getOffhandItem().isEmpty());
        if (event.getUseBlock().isTrue() || event.getUseBlock().isDefault() && !sneakBypass) {
            ItemInteractionResult itemResult = state.useItemOn(player.getItemInHand(hand), level, player, hand, hitResult);
            if (itemResult.consumesAction()) return itemResult.result();
            if (itemResult == ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION && hand == InteractionHand.MAIN_HAND) {
                InteractionResult blockResult = state.useWithoutItem(level, player, hitResult);
                if (blockResult.consumesAction()) return blockResult;
            }
        }
        if (event.getUseItem().isFalse() || !event.getUseItem().isTrue() && (stack.isEmpty() || player.getCooldowns().isOnCooldown(stack.getItem()))) return InteractionResult.PASS;
        int count = stack.getCount();
        InteractionResult result = stack.useOn(new UseOnContext(player, hand, hitResult));
        if (isCreative()) stack.setCount(count);
        return result;
    }
}
