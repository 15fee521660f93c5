// Stand-in for KC's NinePart (the cells of a 3x3 block, x/z offset from the centre).
package com.github.ysbbbbbb.kaleidoscopecookery.block.kitchen;

import java.util.*;
import net.minecraft.util.*;

public enum NinePart implements StringRepresentable {
    LEFT_UP, UP, RIGHT_UP, LEFT_CENTER, CENTER, RIGHT_CENTER, LEFT_DOWN, DOWN, RIGHT_DOWN;

    public static NinePart getPartByPos(int x, int y) { return Math.abs(x) > 1 || Math.abs(y) > 1 ? null : values()[(y + 1) * 3 + x + 1]; }
    public int getPosX() { return ordinal() % 3 - 1; }
    public int getPosY() { return ordinal() / 3 - 1; }
    public boolean isCenter() { return this == CENTER; }
    public String getSerializedName() { return name().toLowerCase(Locale.ROOT); }
}
