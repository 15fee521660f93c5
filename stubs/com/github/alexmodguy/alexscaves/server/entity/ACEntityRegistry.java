// Stand-in for Alex's Caves' ACEntityRegistry.
package com.github.alexmodguy.alexscaves.server.entity;

import com.github.alexmodguy.alexscaves.AlexsCaves;
import com.github.alexmodguy.alexscaves.server.entity.item.DinosaurSpiritEntity;
import com.github.alexmodguy.alexscaves.server.entity.living.VallumraptorEntity;
import net.minecraft.core.registries.*;
import net.minecraft.world.entity.*;
import net.neoforged.neoforge.registries.*;

public class ACEntityRegistry {
    public static final DeferredRegister<EntityType<?>> DEF_REG = DeferredRegister.create(Registries.ENTITY_TYPE, AlexsCaves.MODID);
    public static final DeferredHolder<EntityType<?>, EntityType<DinosaurSpiritEntity>> DINOSAUR_SPIRIT = DEF_REG.register("dinosaur_spirit",
            () -> EntityType.Builder.<DinosaurSpiritEntity>of(DinosaurSpiritEntity::new, MobCategory.MISC).sized(1, 1).build("dinosaur_spirit"));
    public static final DeferredHolder<EntityType<?>, EntityType<VallumraptorEntity>> VALLUMRAPTOR = DEF_REG.register("vallumraptor",
            () -> EntityType.Builder.<VallumraptorEntity>of(VallumraptorEntity::new, MobCategory.CREATURE).sized(0.8F, 1.5F).build("vallumraptor"));
}
