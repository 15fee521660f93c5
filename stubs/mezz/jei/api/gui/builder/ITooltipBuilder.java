// Stand-in for JEI's ITooltipBuilder: only what the mod calls.
package mezz.jei.api.gui.builder;

import net.minecraft.network.chat.FormattedText;

public interface ITooltipBuilder {
    void add(FormattedText formattedText);
}
