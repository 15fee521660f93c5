// Stand-in for JEI's IDrawableStatic: only what the mod calls.
package mezz.jei.api.gui.drawable;

public interface IDrawableStatic extends IDrawable {
}
