// Stand-in for KC's QualityUtils.
package com.github.ysbbbbbb.kaleidoscopecookery.item.quality;

import com.github.ysbbbbbb.kaleidoscopecookery.init.ModItems;
import net.minecraft.world.item.*;

public class QualityUtils {
    public static void setQuality(ItemStack stack, Quality quality) { stack.set(ModItems.QUALITY.get(), quality.getId()); }

    public static Quality getQuality(ItemStack stack) {
        Integer id = stack.get(ModItems.QUALITY.get());
        return id == null ? null : Quality.BY_ID.apply(id);
    }
}
