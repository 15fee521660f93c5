// Stand-in for Minecraft's Tiers: only what the mod calls.
package net.minecraft.world.item;

public enum Tiers implements Tier {
    STONE(131, 1.0F), IRON(250, 2.0F), NETHERITE(2031, 4.0F);

    private final int uses;
    private final float damage;

    Tiers(int uses, float damage) {
        this.uses = uses;
        this.damage = damage;
    }
    @Override public int getUses() { return uses; }
    @Override public float getAttackDamageBonus() { return damage; }
}
