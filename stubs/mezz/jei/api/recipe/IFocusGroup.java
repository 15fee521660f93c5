// Stand-in for JEI's IFocusGroup: only what the mod calls (nothing but the type).
package mezz.jei.api.recipe;

public interface IFocusGroup {
}
