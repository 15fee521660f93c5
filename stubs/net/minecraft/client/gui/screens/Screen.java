// Stand-in for Minecraft's Screen: only what the mod and the stand-in client call. Fires NeoForge's
// ScreenEvent.Init.Post after init() as the game does.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;

public abstract class Screen implements Renderable, GuiEventListener {
    private final List<GuiEventListener> children = new ArrayList<>();
    public final List<Renderable> renderables = new ArrayList<>();
    protected Font font;
    public int width, height;

    protected Screen(Component title) { }

    public final void init(Minecraft minecraft, int width, int height) {
        this.font = minecraft.font;
        this.width = width;
        this.height = height;
        renderables.clear();
        children.clear();
        // Only Init.Post is posted here. NeoForge also posts Init.Pre before init().
        init();
        NeoForge.EVENT_BUS.post(new ScreenEvent.Init.Post(this, listener -> {
            if (listener instanceof Renderable renderable) renderables.add(renderable);
            children.add(listener);
        }));
    }

    protected void init() { }

    protected <T extends GuiEventListener> T addWidget(T listener) {
        children.add(listener);
        return listener;
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        renderBackground(guiGraphics, mouseX, mouseY, partialTick);
        for (Renderable renderable : List.copyOf(renderables)) renderable.render(guiGraphics, mouseX, mouseY, partialTick);
    }

    public void renderBackground(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) { }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // Focus and dragging are not set on the clicked child, unlike Minecraft's screen.
        return List.copyOf(children).stream().anyMatch(child -> child.mouseClicked(mouseX, mouseY, button));
    }
}
