// Stand-in for JEI's IRecipeSlotsView: only what the mod calls (nothing but the type).
package mezz.jei.api.gui.ingredient;

public interface IRecipeSlotsView {
}
