/*
 * Draws a HUD hint when the player looks at a grottoceratops preparation block, showing one of
 * four states from its block entity: ready, missing ingredients, stove required, or cooking
 * percentage. render filters out unsuitable client states, resolves the block entity through
 * getPreparationEntity, and picks one state in priority order. The message states go through
 * drawMessagePanel. The missing state builds one wrapped row per short ingredient, splits the rows
 * into pages that fit the screen height, and rotates through those pages on game time. All layout
 * shares the panel width, padding and bottom offset constants.
 */
package com.zalmeria.kaleidoscope_cavescookery.client.gui.overlay;

import com.github.alexmodguy.alexscaves.server.block.ACBlockRegistry;
import com.zalmeria.kaleidoscope_cavescookery.block.GrottoceratopsPreparationBlock;
import com.zalmeria.kaleidoscope_cavescookery.blockentity.GrottoceratopsPreparationBlockEntity;
import com.zalmeria.kaleidoscope_cavescookery.init.ModBlocks;
import com.zalmeria.kaleidoscope_cavescookery.init.ModItems;
import com.zalmeria.kaleidoscope_cavescookery.lang.ModLang;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.LayeredDraw;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

import org.jetbrains.annotations.Nullable;

public final class GrottoceratopsPreparationOverlay implements LayeredDraw.Layer {
    private static final int PANEL_MAX_WIDTH = 300;
    private static final int PANEL_SIDE_MARGIN = 8;
    private static final int PANEL_PADDING = 5;
    private static final int ROW_GAP = 2;
    /**
     * Distance in GUI pixels from the screen bottom to the bottom edge of each panel, keeping text
     * above the hotbar; it is also subtracted when sizing the ingredient list.
     */
    private static final int PANEL_BOTTOM_OFFSET = 68;

    @Override
    public void render(GuiGraphics graphics, DeltaTracker deltaTracker) {
        Minecraft minecraft = Minecraft.getInstance();
        LocalPlayer player = minecraft.player;
        // Nothing is drawn without a player, level and game mode, for spectators, while a screen
        // is open, or when the hide-GUI option is on.
        if (player == null || minecraft.level == null || minecraft.gameMode == null
                || minecraft.gameMode.getPlayerMode() == GameType.SPECTATOR
                || minecraft.screen != null
                || minecraft.options.hideGui) {
            return;
        }

        // A miss also arrives as a BlockHitResult, so the type check is needed as well as the
        // instanceof.
        if (!(minecraft.hitResult instanceof BlockHitResult hit) || hit.getType() != HitResult.Type.BLOCK) {
            return;
        }

        GrottoceratopsPreparationBlockEntity entity = getPreparationEntity(player.level(), hit);
        if (entity == null) {
            return;
        }

        Font font = minecraft.font;
        // States are tested in priority order: cooked wins over everything, then the
        // missing-ingredient list, then the stove check, and only a filled entity on a complete
        // stove reaches the progress line.
        if (entity.isCooked()) {
            ItemStack limestone = new ItemStack(ACBlockRegistry.SMOOTH_LIMESTONE.get().asItem());
            drawMessagePanel(graphics, font, ModLang.GROTTOCERATOPS_READY.component(limestone.getHoverName()),
                    0xFF80FF80);
            return;
        }
        if (!entity.isFilled()) {
            drawMissingPanel(graphics, font, player, entity);
            return;
        }
        if (!entity.isStoveSurfaceComplete()) {
            drawMessagePanel(graphics, font, ModLang.GROTTOCERATOPS_STOVE_REQUIRED.component(), 0xFFFFD966);
            return;
        }

        // Progress is a percentage computed in long so cookTick * 100 cannot overflow int; the
        // divisor is at least 1 so a zero cook time cannot divide by zero, and the result is
        // capped at 100. Example: cookTick 150 and cookTime 600 give 15000 / 600 = 25.
        int cookProgress = (int) Math.min(100L,
                entity.getCookTick() * 100L / Math.max(1, entity.getCookTime()));
        drawMessagePanel(graphics, font, ModLang.GROTTOCERATOPS_COOKING.component(cookProgress), 0xFFFFFFFF);
    }

    @Nullable
    private static GrottoceratopsPreparationBlockEntity getPreparationEntity(Level level, BlockHitResult hit) {
        var hitPos = hit.getBlockPos();
        var state = level.getBlockState(hitPos);
        if (!(state.getBlock() instanceof GrottoceratopsPreparationBlock)) {
            return null;
        }
        // The block entity is read at the position centerPos derives from the hit position and
        // block state, not at the hit block itself; null comes back if nothing of the right type
        // is there.
        var center = GrottoceratopsPreparationBlock.centerPos(hitPos, state);
        return level.getBlockEntity(center) instanceof GrottoceratopsPreparationBlockEntity preparation
                ? preparation : null;
    }

    private static void drawMissingPanel(GuiGraphics graphics, Font font, LocalPlayer player,
            GrottoceratopsPreparationBlockEntity entity) {
        int panelWidth = panelWidth(graphics.guiWidth());
        // Width for wrapped text inside the padding, kept at least 1 so font.split gets a positive
        // width.
        int textWidth = Math.max(1, panelWidth - PANEL_PADDING * 2);
        List<MaterialRow> rows = new ArrayList<>();
        // Each call adds a row only when the current count is below the requirement; the call
        // order is the order rows appear and are paged.
        addMissing(rows, font, textWidth, entity.getStarCount(), GrottoceratopsPreparationBlockEntity.STAR_REQUIRED,
                new ItemStack(ACBlockRegistry.TREE_STAR.get().asItem()));
        addMissing(rows, font, textWidth, entity.getSteakCount(), GrottoceratopsPreparationBlockEntity.STEAK_REQUIRED,
                new ItemStack(ModItems.VOLCANO_GRILLED_STEAK.get()));
        addMissing(rows, font, textWidth, entity.getSaladCount(), GrottoceratopsPreparationBlockEntity.SALAD_REQUIRED,
                new ItemStack(ModBlocks.TOMATO_SERENE_SALAD.asItem()));
        addMissing(rows, font, textWidth, entity.getPumpkinCount(), GrottoceratopsPreparationBlockEntity.PUMPKIN_REQUIRED,
                new ItemStack(Items.PUMPKIN));
        addMissing(rows, font, textWidth, entity.getTomatoCount(), GrottoceratopsPreparationBlockEntity.TOMATO_REQUIRED,
                new ItemStack(com.github.ysbbbbbb.kaleidoscopecookery.init.ModItems.TOMATO.get()));

        List<FormattedCharSequence> header = font.split(ModLang.GROTTOCERATOPS_MISSING.component(), panelWidth - PANEL_PADDING * 2);
        // Height left for ingredient rows: screen height minus the bottom offset, the 4-pixel top
        // margin, both paddings, the header lines and one gap, never below one text line. Example:
        // guiHeight 240 and one 9-pixel header line give 240 - 68 - 4 - 10 - 9 - 2 = 147.
        int availableListHeight = Math.max(font.lineHeight,
                graphics.guiHeight() - PANEL_BOTTOM_OFFSET - 4 - PANEL_PADDING * 2
                        - header.size() * font.lineHeight - ROW_GAP);
        List<List<MaterialRow>> pages = paginate(rows, availableListHeight);
        // With no short ingredients, paginate returns no pages; a single empty page keeps the
        // header drawn and keeps the page index valid.
        if (pages.isEmpty()) {
            pages = List.of(List.of());
        }

        // Cycle through pages every 60 ticks
        int pageIndex = pages.size() == 1 ? 0 : (int) ((player.level().getGameTime() / 60L) % pages.size());
        // Example of the page choice: 3 pages at game time 250 give 250 / 60 = 4 and 4 % 3 = 1, so
        // the second page shows and the counter reads 2/3.
        List<MaterialRow> visibleRows = pages.get(pageIndex);
        // The height covers only the current page, so the panel can change height as pages rotate.
        int panelContentHeight = header.size() * font.lineHeight + ROW_GAP;
        for (MaterialRow row : visibleRows) {
            panelContentHeight += row.height() + ROW_GAP;
        }
        int panelHeight = panelContentHeight + PANEL_PADDING * 2;
        int panelLeft = (graphics.guiWidth() - panelWidth) / 2;
        // The panel grows upward from PANEL_BOTTOM_OFFSET above the screen bottom; Math.max keeps
        // its top at least 4 pixels below the screen top on short screens.
        int panelTop = Math.max(4, graphics.guiHeight() - PANEL_BOTTOM_OFFSET - panelHeight);
        int lineY = panelTop + PANEL_PADDING;

        drawCenteredLines(graphics, font, header, graphics.guiWidth() / 2, lineY, 0xFFFFD966);
        lineY += header.size() * font.lineHeight + ROW_GAP;
        for (MaterialRow row : visibleRows) {
            drawCenteredLines(graphics, font, row.lines(), graphics.guiWidth() / 2, lineY, 0xFFFFFFFF);
            lineY += row.height() + ROW_GAP;
        }

        // The page counter is drawn only when there is more than one page, right-aligned inside
        // the padding on the header's first line.
        if (pages.size() > 1) {
            Component pageText = Component.literal((pageIndex + 1) + "/" + pages.size());
            graphics.drawString(font, pageText,
                    panelLeft + panelWidth - PANEL_PADDING - font.width(pageText),
                    panelTop + PANEL_PADDING, 0xFFBFBFBF);
        }
    }

    private static void addMissing(List<MaterialRow> rows, Font font, int textWidth, int current, int required,
            ItemStack stack) {
        // Counts above the requirement clamp to zero missing, so over-filled ingredients are
        // skipped like complete ones.
        int missing = Math.max(0, required - current);
        if (missing == 0) {
            return;
        }
        Component text = ModLang.GROTTOCERATOPS_MISSING_ENTRY.component(missing, stack.getHoverName());
        List<FormattedCharSequence> lines = font.split(text, textWidth);
        // The row height is its wrapped line count times the font line height, and both paginate
        // and the layout loop rely on it.
        rows.add(new MaterialRow(stack, lines, lines.size() * font.lineHeight));
    }

    private static List<List<MaterialRow>> paginate(List<MaterialRow> rows, int availableHeight) {
        List<List<MaterialRow>> pages = new ArrayList<>();
        List<MaterialRow> page = new ArrayList<>();
        int pageHeight = 0;
        for (MaterialRow row : rows) {
            int extraGap = page.isEmpty() ? 0 : ROW_GAP;
            // Greedy packing: a row joins the current page unless a gap plus its height would
            // exceed availableHeight, and a page's first row is always accepted, so an oversized
            // row gets its own page. Example with availableHeight 20 and heights 9, 9, 18: 9, then
            // 9 + 2 + 9 = 20 fits, then 20 + 2 + 18 overflows, giving pages [9, 9] and [18].
            if (!page.isEmpty() && pageHeight + extraGap + row.height() > availableHeight) {
                pages.add(page);
                page = new ArrayList<>();
                pageHeight = 0;
                extraGap = 0;
            }
            page.add(row);
            pageHeight += extraGap + row.height();
        }
        if (!page.isEmpty()) {
            pages.add(page);
        }
        return pages;
    }

    private static void drawMessagePanel(GuiGraphics graphics, Font font, Component message, int color) {
        int panelWidth = panelWidth(graphics.guiWidth());
        List<FormattedCharSequence> lines = font.split(message, panelWidth - PANEL_PADDING * 2);
        // A message that wraps to no lines still reserves one line of height.
        int panelHeight = Math.max(font.lineHeight, lines.size() * font.lineHeight) + PANEL_PADDING * 2;
        int panelLeft = (graphics.guiWidth() - panelWidth) / 2;
        int panelTop = Math.max(4, graphics.guiHeight() - PANEL_BOTTOM_OFFSET - panelHeight);
        drawCenteredLines(graphics, font, lines, graphics.guiWidth() / 2, panelTop + PANEL_PADDING, color);
    }

    private static void drawCenteredLines(GuiGraphics graphics, Font font, List<FormattedCharSequence> lines,
            int centerX, int y, int color) {
        for (FormattedCharSequence line : lines) {
            // Each line is centred on its own width, using integer halving.
            graphics.drawString(font, line, centerX - font.width(line) / 2, y, color);
            y += font.lineHeight;
        }
    }

    private static int panelWidth(int guiWidth) {
        // The width is the GUI width minus both side margins, limited to 1..300. Example: guiWidth
        // 480 gives 300, and guiWidth 200 gives 184.
        return Math.clamp(guiWidth - PANEL_SIDE_MARGIN * 2, 1, PANEL_MAX_WIDTH);
    }

    /**
     * Holds the wrapped lines of one missing-ingredient entry and their total pixel height, which
     * addMissing precomputes.
     */
    private record MaterialRow(ItemStack stack, List<FormattedCharSequence> lines, int height) {
    }
}
