// Stand-in for Minecraft's RecipeCategory: only what the mod calls.
package net.minecraft.data.recipes;
public enum RecipeCategory { BUILDING_BLOCKS, DECORATIONS, FOOD, MISC }
