// Stand-in for KC's FlexStockpotRecipeBuilder.
package com.github.ysbbbbbb.kaleidoscopecookery.datagen.builder;

public class FlexStockpotRecipeBuilder extends StockpotRecipeBuilder {
    public static FlexStockpotRecipeBuilder builder() { return new FlexStockpotRecipeBuilder(); }
}
