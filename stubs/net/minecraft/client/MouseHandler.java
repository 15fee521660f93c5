// Stand-in for Minecraft's MouseHandler: only the screen click path (NeoForge's MouseButtonPressed.Pre before
// Screen.mouseClicked; a release goes to Screen.mouseReleased), driven by onMove/onPress as GLFW would.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.neoforged.neoforge.client.ClientHooks;

public class MouseHandler {
    private final Minecraft minecraft;
    private double xpos, ypos;

    public MouseHandler(Minecraft minecraft) { this.minecraft = minecraft; }

    public void onMove(long windowPointer, double xpos, double ypos) {
        this.xpos = xpos;
        this.ypos = ypos;
    }

    public void onPress(long windowPointer, int button, int action, int modifiers) {
        Screen screen = minecraft.screen;
        double scale = minecraft.getWindow().getGuiScale(), x = xpos / scale, y = ypos / scale;
        if (action == 1 && screen != null && !ClientHooks.onScreenMouseClickedPre(screen, x, y, button)) screen.mouseClicked(x, y, button);
        else if (action == 0 && screen != null) screen.mouseReleased(x, y, button);
    }
}
