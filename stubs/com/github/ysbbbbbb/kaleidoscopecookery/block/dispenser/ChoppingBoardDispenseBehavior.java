// Stand-in for KC's ChoppingBoardDispenseBehavior.
package com.github.ysbbbbbb.kaleidoscopecookery.block.dispenser;

import com.github.ysbbbbbb.kaleidoscopecookery.blockentity.kitchen.ChoppingBoardBlockEntity;
import net.minecraft.core.dispenser.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.state.properties.*;

public class ChoppingBoardDispenseBehavior implements DispenseItemBehavior {
    private final boolean isKnife;

    public ChoppingBoardDispenseBehavior(boolean isKnife) { this.isKnife = isKnife; }

    public ItemStack dispense(BlockSource source, ItemStack stack) {
        if (source.level().getBlockEntity(source.pos().relative(source.state().getValue(BlockStateProperties.FACING))) instanceof ChoppingBoardBlockEntity board) {
            if (!isKnife) board.onPutItem(source.level(), null, stack);
            else board.onCutItem(source.level(), null, stack);
        }
        return stack;
    }
}
