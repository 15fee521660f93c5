// Stand-in for KC's IHasContainer.
package com.github.ysbbbbbb.kaleidoscopecookery.api.item;

import net.minecraft.world.item.*;

public interface IHasContainer {
    Item getContainerItem();
}
