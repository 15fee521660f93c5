// Stand-in for Minecraft's FoodData: the player's hunger, saturation and exhaustion, and regeneration from them.
package net.minecraft.world.food;

import net.minecraft.world.entity.player.Player;

public class FoodData {
    private int foodLevel = 20;
    private float saturationLevel = 5.0F;
    private float exhaustionLevel;
    private int tickTimer;

    private void add(int nutrition, float saturation) {
        foodLevel = Math.clamp(nutrition + foodLevel, 0, 20);
        saturationLevel = Math.clamp(saturation + saturationLevel, 0.0F, foodLevel);
    }
    public void eat(FoodProperties food) { add(food.nutrition(), food.saturation()); }
    /**
     * Unlike the game, an empty food bar deals no starvation damage, and difficulty and the
     * naturalRegeneration rule are ignored.
     */
    public void tick(Player player) {
        if (exhaustionLevel > 4.0F) {
            exhaustionLevel -= 4.0F;
            if (saturationLevel > 0.0F) saturationLevel = Math.max(saturationLevel - 1.0F, 0.0F);
            else foodLevel = Math.max(foodLevel - 1, 0);
        }
        boolean hurt = player.getHealth() > 0.0F && player.getHealth() < player.getMaxHealth();
        if (hurt && foodLevel >= 18 && ++tickTimer >= (saturationLevel > 0.0F && foodLevel >= 20 ? 10 : 80)) {
            float amount = saturationLevel > 0.0F && foodLevel >= 20 ? Math.min(saturationLevel, 6.0F) : 6.0F;
            player.heal(amount / 6.0F);
            addExhaustion(amount);
            tickTimer = 0;
        } else if (!hurt || foodLevel < 18) tickTimer = 0;
    }
    public int getFoodLevel() { return foodLevel; }
    public void setFoodLevel(int foodLevel) { this.foodLevel = foodLevel; }
    public boolean needsFood() { return foodLevel < 20; }
    public void addExhaustion(float exhaustion) { exhaustionLevel = Math.min(exhaustionLevel + exhaustion, 40.0F); }
}
