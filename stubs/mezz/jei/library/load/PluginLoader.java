// Stand-in for JEI's runtime (its PluginLoader and registrations): runs IModPlugins through categories, recipes,
// catalysts and GUI handlers, lays out every recipe through its category (slots, invisible ingredients, rich
// tooltips) and draws it once on a recording GuiGraphics. Everything is kept for reading back.
package mezz.jei.library.load;

import java.util.*;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.gui.builder.*;
import mezz.jei.api.gui.drawable.*;
import mezz.jei.api.gui.handlers.IGuiContainerHandler;
import mezz.jei.api.gui.ingredient.*;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.recipe.*;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.*;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public final class PluginLoader {
    public final List<IModPlugin> plugins;
    public final Map<RecipeType<?>, IRecipeCategory<?>> categories = new LinkedHashMap<>();
    public final Map<RecipeType<?>, List<Object>> recipes = new LinkedHashMap<>();
    public final Map<RecipeType<?>, List<ItemStack>> catalysts = new LinkedHashMap<>();
    public final Map<Class<?>, IGuiContainerHandler<?>> guiHandlers = new LinkedHashMap<>();
    public final List<Layout> layouts = new ArrayList<>();

    public PluginLoader(List<IModPlugin> plugins) { this.plugins = plugins; }

    /**
     * Only these four registration phases run. JEI's loader also calls others, such as
     * registerItemSubtypes and registerRecipeTransferHandlers, and it lays out a recipe only when
     * that recipe is shown, not for every recipe at load.
     */
    public void load() {
        Registration registration = new Registration();
        plugins.forEach(plugin -> plugin.registerCategories(registration));
        plugins.forEach(plugin -> plugin.registerRecipes(registration));
        plugins.forEach(plugin -> plugin.registerRecipeCatalysts(registration));
        plugins.forEach(plugin -> plugin.registerGuiHandlers(registration));
        categories.forEach((type, category) -> recipes.getOrDefault(type, List.of()).forEach(recipe -> layouts.add(layout(category, recipe))));
    }

    private final class Registration implements IRecipeCategoryRegistration, IRecipeRegistration, IRecipeCatalystRegistration, IGuiHandlerRegistration {
        @Override
        public IJeiHelpers getJeiHelpers() { return () -> GUI_HELPER; }

        @Override
        public void addRecipeCategories(IRecipeCategory<?>... list) {
            for (IRecipeCategory<?> category : list) categories.put(category.getRecipeType(), category);
        }

        @Override
        public <T> void addRecipes(RecipeType<T> recipeType, List<T> list) { recipes.computeIfAbsent(recipeType, type -> new ArrayList<>()).addAll(list); }

        @Override
        public void addRecipeCatalyst(ItemLike ingredient, RecipeType<?>... types) {
            for (RecipeType<?> type : types) catalysts.computeIfAbsent(type, t -> new ArrayList<>()).add(new ItemStack(ingredient));
        }

        @Override
        public <T extends AbstractContainerScreen<?>> void addGuiContainerHandler(Class<? extends T> guiClass, IGuiContainerHandler<T> guiHandler) {
            guiHandlers.put(guiClass, guiHandler);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> Layout layout(IRecipeCategory<T> category, Object recipe) {
        List<Slot> slots = new ArrayList<>(), invisible = new ArrayList<>();
        category.setRecipe(new IRecipeLayoutBuilder() {
            @Override
            public IRecipeSlotBuilder addSlot(RecipeIngredientRole role, int x, int y) { return add(slots, new Slot(role, x, y, new ArrayList<>(), new ArrayList<>())); }

            @Override
            public IIngredientAcceptor<?> addInvisibleIngredients(RecipeIngredientRole role) { return add(invisible, new Slot(role, -1, -1, new ArrayList<>(), new ArrayList<>())); }

            private Slot add(List<Slot> list, Slot slot) {
                list.add(slot);
                return slot;
            }
        }, (T) recipe, new IFocusGroup() { });
        GuiGraphics graphics = standin.ClientStart.newGuiGraphics();
        category.draw((T) recipe, new IRecipeSlotsView() { }, graphics, 0.0, 0.0);
        return new Layout(category.getRecipeType(), recipe, slots, invisible, graphics.drawn());
    }

    public record Layout(RecipeType<?> type, Object recipe, List<Slot> slots, List<Slot> invisible, List<GuiGraphics.Drawn> drawn) { }

    public record Slot(RecipeIngredientRole role, int x, int y, List<ItemStack> stacks, List<IRecipeSlotRichTooltipCallback> tooltipCallbacks)
            implements IRecipeSlotBuilder, IRecipeSlotView {
        @Override
        public IRecipeSlotBuilder addItemStack(ItemStack itemStack) {
            stacks.add(itemStack.copy());
            return this;
        }

        @Override
        public IRecipeSlotBuilder addIngredients(Ingredient ingredient) {
            for (ItemStack stack : ingredient.getItems()) addItemStack(stack);
            return this;
        }

        @Override
        public IRecipeSlotBuilder addRichTooltipCallback(IRecipeSlotRichTooltipCallback tooltipCallback) {
            tooltipCallbacks.add(tooltipCallback);
            return this;
        }

        public List<String> tooltip() {
            List<String> lines = new ArrayList<>();
            tooltipCallbacks.forEach(callback -> callback.onRichTooltip(this, text -> lines.add(text.getString())));
            return lines;
        }

        @Override
        public String toString() { return role + " @" + x + "," + y + " " + stacks; }
    }

    private static final IGuiHelper GUI_HELPER = new IGuiHelper() {
        @Override
        public IDrawableBuilder drawableBuilder(ResourceLocation texture, int u, int v, int width, int height) {
            int[] size = {256, 256};
            return new IDrawableBuilder() {
                @Override
                public IDrawableBuilder setTextureSize(int w, int h) {
                    size[0] = w;
                    size[1] = h;
                    return this;
                }

                @Override
                public IDrawableStatic build() { return (graphics, x, y) -> graphics.blit(texture, x, y, 0, u, v, width, height, size[0], size[1]); }
            };
        }

        @Override
        public IDrawable createDrawableItemStack(ItemStack ingredient) {
            ItemStack stack = ingredient.copy();
            return (graphics, x, y) -> graphics.renderItem(stack, x, y);
        }
    };
}
