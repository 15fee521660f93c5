// Stand-in for NeoForge's ClientHooks: only the hooks the stand-in client calls.
package net.neoforged.neoforge.client;

import net.minecraft.client.gui.screens.Screen;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;

public class ClientHooks {
    public static boolean onScreenMouseClickedPre(Screen screen, double mouseX, double mouseY, int button) {
        return NeoForge.EVENT_BUS.post(new ScreenEvent.MouseButtonPressed.Pre(screen, mouseX, mouseY, button)).isCanceled();
    }
}
