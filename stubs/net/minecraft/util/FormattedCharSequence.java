// Stand-in for Minecraft's FormattedCharSequence: only what the mod calls.
package net.minecraft.util;

import net.minecraft.network.chat.Style;

@FunctionalInterface
public interface FormattedCharSequence {
    boolean accept(FormattedCharSink sink);

    static FormattedCharSequence forward(String text, Style style) {
        return sink -> text.codePoints().allMatch(codePoint -> sink.accept(0, style, codePoint));
    }
}
