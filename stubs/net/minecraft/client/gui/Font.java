// Stand-in for Minecraft's Font: only what the mod calls. Glyph widths follow the default font roughly
// (most glyphs 6 px with spacing, narrow ones less, wide CJK glyphs 9 px); lines are 9 px high.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.FormattedText;
import net.minecraft.network.chat.Style;
import net.minecraft.util.FormattedCharSequence;

public class Font {
    public final int lineHeight = 9;

    /**
     * Every code point counts here, formatting codes included, unlike Minecraft, whose width skips
     * § codes.
     */
    public int width(String text) { return text.codePoints().map(Font::glyphWidth).sum(); }
    /**
     * Styles are dropped, so bold text measures no wider.
     */
    public int width(FormattedText text) { return width(text.getString()); }
    public int width(FormattedCharSequence text) { return width(text(text)); }

    public List<FormattedCharSequence> split(FormattedText text, int maxWidth) {
        List<FormattedCharSequence> lines = new ArrayList<>();
        for (String rest : text.getString().split("\n", -1)) {
            while (!rest.isEmpty() && width(rest) > maxWidth) {
                int end = 1;
                while (end < rest.length() && width(rest.substring(0, end + 1)) <= maxWidth) end++;
                int space = rest.lastIndexOf(' ', end);
                lines.add(FormattedCharSequence.forward(rest.substring(0, space > 0 ? space : end), Style.EMPTY));
                rest = rest.substring(space > 0 ? space + 1 : end);
            }
            lines.add(FormattedCharSequence.forward(rest, Style.EMPTY));
        }
        return lines;
    }

    static String text(FormattedCharSequence sequence) {
        StringBuilder builder = new StringBuilder();
        sequence.accept((position, style, codePoint) -> builder.appendCodePoint(codePoint) != null);
        return builder.toString();
    }

    private static int glyphWidth(int c) {
        return c >= 0x2E80 ? 9 : "i!,.:;|'".indexOf(c) >= 0 ? 2 : "l`".indexOf(c) >= 0 ? 3
                : " It[](){}*".indexOf(c) >= 0 ? 4 : "fk<>\"".indexOf(c) >= 0 ? 5 : "@~".indexOf(c) >= 0 ? 7 : 6;
    }
}
