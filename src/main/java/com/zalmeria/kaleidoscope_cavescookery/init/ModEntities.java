/*
 * Registers the mod's entity type through a private deferred register, which register(IEventBus)
 * attaches to an event bus, and records a language definition for each registered type. Each
 * entity type is built by a factory that receives the registry path, and construction waits until
 * the registry asks for the value.
 */
package com.zalmeria.kaleidoscope_cavescookery.init;

import com.zalmeria.kaleidoscope_cavescookery.entity.AtlatitanSoulEntity;
import com.zalmeria.kaleidoscope_cavescookery.registration.LanguageDefinition;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModEntities {
    private static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(Registries.ENTITY_TYPE, "kaleidoscope_cavescookery");
    /**
     * Must stay above ATLATITAN_SOUL, because the static register call adds to this list while
     * that field initializes.
     */
    private static final List<LanguageDefinition> LANGUAGE_DEFINITIONS = new ArrayList<>();

    /**
     * A one-by-one-block misc entity that clients track up to 64 chunks away and that is synced
     * every tick. The build call receives the registry path as its type name.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<AtlatitanSoulEntity>> ATLATITAN_SOUL = register(
            "atlatitan_soul",
            path -> EntityType.Builder.<AtlatitanSoulEntity>of(AtlatitanSoulEntity::new, MobCategory.MISC)
                    .sized(1.0F, 1.0F)
                    .clientTrackingRange(64)
                    .updateInterval(1)
                    .build(path)
    );

    private ModEntities() {
    }

    /**
     * The factory is applied inside the registration supplier, so the builder runs only when the
     * registry requests the value, and it always receives the same path used as the registry name.
     */
    private static <E extends Entity> DeferredHolder<EntityType<?>, EntityType<E>> register(String path, Function<String, ? extends EntityType<E>> factory) {
        DeferredHolder<EntityType<?>, EntityType<E>> holder = ENTITY_TYPES.register(path, () -> factory.apply(path));
        LANGUAGE_DEFINITIONS.add(new LanguageDefinition(holder.getId(), () -> holder.get().getDescriptionId()));
        return holder;
    }

    /**
     * Overload that takes an event bus. It attaches the deferred register so the queued types are
     * added during registration, and it has to run before that registration event fires.
     */
    public static void register(IEventBus eventBus) {
        ENTITY_TYPES.register(eventBus);
    }

    /**
     * Returns a read-only view rather than a copy, so callers see later additions but cannot
     * modify the list.
     */
    public static List<LanguageDefinition> languageDefinitions() {
        return Collections.unmodifiableList(LANGUAGE_DEFINITIONS);
    }

}
