// Stand-in for NeoForge's ItemTooltipEvent: only what the mod calls.
package net.neoforged.neoforge.event.entity.player;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
public class ItemTooltipEvent extends PlayerEvent {
    private final ItemStack itemStack;
    private final List<Component> toolTip;
    /**
     * Flags and context are dropped; NeoForge keeps them for getFlags and getContext.
     */
    public ItemTooltipEvent(ItemStack itemStack, @Nullable Player entityPlayer, List<Component> list, TooltipFlag flags, Item.TooltipContext context) {
        super(entityPlayer);
        this.itemStack = itemStack;
        this.toolTip = list;
    }
    public ItemStack getItemStack() { return itemStack; }
    public List<Component> getToolTip() { return toolTip; }
}
