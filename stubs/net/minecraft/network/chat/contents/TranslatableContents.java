// Stand-in for Minecraft's TranslatableContents: the key's text from the loaded en_us lang, with %s / %n$s / %% filled in.
package net.minecraft.network.chat.contents;

import java.util.Arrays;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.annotation.Nullable;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentContents;

public class TranslatableContents implements ComponentContents {
    private static final Pattern FORMAT_PATTERN = Pattern.compile("%(?:(\\d+)\\$)?([A-Za-z%]|$)");
    private final String key;
    @Nullable private final String fallback;
    private final Object[] args;

    public TranslatableContents(String key, @Nullable String fallback, Object[] args) {
        this.key = key;
        this.fallback = fallback;
        this.args = args;
    }
    public String getKey() { return key; }
    @Override public String text() {
        Matcher matcher = FORMAT_PATTERN.matcher(Language.getInstance().getOrDefault(key, fallback != null ? fallback : key));
        StringBuilder out = new StringBuilder();
        int implicitIndex = 0;
        while (matcher.find()) {
            String type = matcher.group(2), part = matcher.group();
            // Other specifiers, such as %d, stay as written here; Minecraft shows the whole string
            // unformatted instead.
            if (type.equals("%")) part = "%";
            else if (type.equals("s")) part = argument(matcher.group(1) != null ? Integer.parseInt(matcher.group(1)) - 1 : implicitIndex++);
            matcher.appendReplacement(out, Matcher.quoteReplacement(part));
        }
        return matcher.appendTail(out).toString();
    }
    private String argument(int index) {
        // Out of range gives an empty string here; Minecraft shows the whole string unformatted
        // instead.
        if (index < 0 || index >= args.length) return "";
        return args[index] instanceof Component component ? component.getString() : String.valueOf(args[index]);
    }
    @Override public boolean equals(Object other) { return other instanceof TranslatableContents that && key.equals(that.key) && Objects.equals(fallback, that.fallback) && Arrays.equals(args, that.args); }
    @Override public int hashCode() { return key.hashCode(); }
    @Override public String toString() { return "translation{key='" + key + "', args=" + Arrays.toString(args) + "}"; }
}
