// Stand-in for KC's ModSoupBases.
package com.github.ysbbbbbb.kaleidoscopecookery.init;

import net.minecraft.resources.*;

public class ModSoupBases {
    public static final ResourceLocation WATER = ResourceLocation.withDefaultNamespace("water");
}
