// Stand-in for Minecraft's DamageTypeTags: only what the mod calls.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

public interface DamageTypeTags {
    /**
     * Only four of Minecraft's damage type tags exist here.
     */
    TagKey<DamageType> BYPASSES_INVULNERABILITY = create("bypasses_invulnerability"), IS_FIRE = create("is_fire"), NO_KNOCKBACK = create("no_knockback"),
            BYPASSES_SHIELD = create("bypasses_shield");

    private static TagKey<DamageType> create(String name) { return TagKey.create(Registries.DAMAGE_TYPE, ResourceLocation.withDefaultNamespace(name)); }
}
