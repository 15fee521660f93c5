/*
 * Hook that common setup calls on the smooth limestone block.
 */
package com.zalmeria.kaleidoscope_cavescookery.accessor;

public interface SmoothLimestoneBlockAccessor {
    void kaleidoscopeCavesCookery$addPaintings();
}
