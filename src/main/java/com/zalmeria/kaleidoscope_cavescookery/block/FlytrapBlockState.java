/*
 * Finds a property named "open" on the state's block and returns it typed as Boolean. It returns
 * null when the property is missing or holds another value type, which lets callers toggle any
 * such block without a fixed property reference.
 */
package com.zalmeria.kaleidoscope_cavescookery.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

import org.jetbrains.annotations.Nullable;

public final class FlytrapBlockState {
    private FlytrapBlockState() {
    }

    @Nullable
    public static Property<Boolean> openProperty(BlockState state) {
        Property<?> property = state.getBlock().getStateDefinition().getProperty("open");
        if (property != null && property.getValueClass() == Boolean.class) {
            @SuppressWarnings("unchecked")
            Property<Boolean> openProperty = (Property<Boolean>) property;
            return openProperty;
        }
        return null;
    }
}
