// Stand-in for Minecraft's DamageSources: only what the mod calls.
package net.minecraft.world.damagesource;
import javax.annotation.Nullable;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
public class DamageSources {
    private final Registry<DamageType> damageTypes;
    public DamageSources(RegistryAccess registry) {
        ResourceKey<DamageType> bootstrap = DamageTypes.GENERIC;
        this.damageTypes = registry.registryOrThrow(Registries.DAMAGE_TYPE);
    }
    public DamageSource source(ResourceKey<DamageType> damageTypeKey) {
        return new DamageSource(damageTypes.getHolderOrThrow(damageTypeKey));
    }
    public DamageSource source(ResourceKey<DamageType> damageTypeKey, @Nullable Entity entity) {
        return new DamageSource(damageTypes.getHolderOrThrow(damageTypeKey), entity);
    }
    public DamageSource source(ResourceKey<DamageType> damageTypeKey, @Nullable Entity causingEntity, @Nullable Entity directEntity) {
        return new DamageSource(damageTypes.getHolderOrThrow(damageTypeKey), causingEntity, directEntity);
    }
    /**
     * Each call builds a new source, where Minecraft returns one cached at construction; Minecraft
     * also has many more factories, such as fall and generic.
     */
    public DamageSource lightningBolt() { return source(DamageTypes.LIGHTNING_BOLT); }
    public DamageSource onFire() { return source(DamageTypes.ON_FIRE); }
    public DamageSource mobAttack(LivingEntity mob) { return source(DamageTypes.MOB_ATTACK, mob); }
    public DamageSource playerAttack(Player player) { return source(DamageTypes.PLAYER_ATTACK, player); }
}
