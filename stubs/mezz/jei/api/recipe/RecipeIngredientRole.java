// Stand-in for JEI's RecipeIngredientRole: only what the mod calls.
package mezz.jei.api.recipe;

public enum RecipeIngredientRole {
    INPUT, OUTPUT, CATALYST
}
