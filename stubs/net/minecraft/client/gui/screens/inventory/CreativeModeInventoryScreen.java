// Stand-in for Minecraft's CreativeModeInventoryScreen: only what the mod (the creative sidebar and its mixin)
// calls. The fields the sidebar reads are public here, as META-INF/accesstransformer.cfg makes them in the game.
package net.minecraft.client.gui.screens.inventory;

import java.util.Collection;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.NonNullList;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

public class CreativeModeInventoryScreen extends AbstractContainerScreen<CreativeModeInventoryScreen.ItemPickerMenu> {
    private static final ResourceLocation TAB_BACKGROUND = ResourceLocation.withDefaultNamespace("textures/gui/container/creative_inventory/tab_items.png");
    public static CreativeModeTab selectedTab;
    public float scrollOffs;
    public boolean scrolling;
    public EditBox searchBox;
    public boolean hasClickedOutside;

    public CreativeModeInventoryScreen(LocalPlayer player, FeatureFlagSet enabledFeatures, boolean displayOperatorCreativeTab) {
        super(new ItemPickerMenu(player), player.getInventory(), CommonComponents.EMPTY);
        imageHeight = 136;
        imageWidth = 195;
        var parameters = new CreativeModeTab.ItemDisplayParameters(enabledFeatures, displayOperatorCreativeTab, player.level().registryAccess());
        BuiltInRegistries.CREATIVE_MODE_TAB.forEach(tab -> tab.buildContents(parameters));
    }

    @Override
    protected void init() {
        super.init();
        searchBox = addWidget(new EditBox(font, leftPos + 82, topPos + 6, 80, 9, CommonComponents.EMPTY));
        selectTab(selectedTab != null ? selectedTab : BuiltInRegistries.CREATIVE_MODE_TAB.iterator().next());
    }

    public void resize(Minecraft minecraft, int width, int height) {
        float scroll = scrollOffs;
        init(minecraft, width, height);
        menu.scrollTo(scrollOffs = scroll);
    }

    private void selectTab(CreativeModeTab tab) {
        selectedTab = tab;
        searchBox.setVisible(tab.hasSearchBar());
        menu.items.clear();
        menu.items.addAll(tab.getDisplayItems());
        menu.scrollTo(scrollOffs = 0.0F);
    }

    private void refreshCurrentTabContents(Collection<ItemStack> items) {
        menu.items.clear();
        menu.items.addAll(items);
        menu.scrollTo(scrollOffs);
    }

    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        guiGraphics.blit(TAB_BACKGROUND, leftPos, topPos, 0, 0, 0, imageWidth, imageHeight, 256, 256);
    }

    @Override
    protected boolean hasClickedOutside(double mouseX, double mouseY, int guiLeft, int guiTop, int mouseButton) {
        hasClickedOutside = super.hasClickedOutside(mouseX, mouseY, guiLeft, guiTop, mouseButton);
        return hasClickedOutside;
    }

    public static class ItemPickerMenu extends AbstractContainerMenu {
        public final NonNullList<ItemStack> items = NonNullList.create();

        /**
         * The player is ignored and no slots are added, unlike the game's menu, which builds a
         * grid of item slots and a hotbar row.
         */
        public ItemPickerMenu(Player player) { }

        /**
         * The body is empty, unlike the game, where scrollTo fills the visible grid slots from
         * items at the given position. Here a scroll changes nothing shown.
         */
        public void scrollTo(float pos) { }
    }
}
