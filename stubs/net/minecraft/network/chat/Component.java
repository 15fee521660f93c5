// Stand-in for Minecraft's Component: only what the mod calls.
package net.minecraft.network.chat;

import javax.annotation.Nullable;
import net.minecraft.network.chat.contents.PlainTextContents;
import net.minecraft.network.chat.contents.TranslatableContents;

public interface Component extends FormattedText {
    ComponentContents getContents();
    Style getStyle();
    /**
     * Gives only the contents' text, whereas Minecraft's getString also appends every sibling's
     * text.
     */
    @Override default String getString() { return getContents().text(); }
    default MutableComponent copy() { return MutableComponent.create(getContents()).setStyle(getStyle()); }

    static MutableComponent literal(String text) { return MutableComponent.create(new PlainTextContents(text)); }
    static MutableComponent translatable(String key, Object... args) { return MutableComponent.create(new TranslatableContents(key, null, args)); }
    static MutableComponent translatableWithFallback(String key, @Nullable String fallback) { return MutableComponent.create(new TranslatableContents(key, fallback, new Object[0])); }
    static MutableComponent empty() { return literal(""); }
}
