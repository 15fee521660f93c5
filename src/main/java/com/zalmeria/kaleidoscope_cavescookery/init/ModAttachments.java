/*
 * Registers one data attachment under the mod namespace. It starts empty, is saved with CODEC and
 * is synced to clients with STREAM_CODEC. register must be given the mod event bus, or the
 * deferred entry is never created.
 */
package com.zalmeria.kaleidoscope_cavescookery.init;

import com.zalmeria.kaleidoscope_cavescookery.attachment.FlytrapSecretionData;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public final class ModAttachments {
    private static final DeferredRegister<AttachmentType<?>> ATTACHMENTS =
        DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, "kaleidoscope_cavescookery");

    public static final DeferredHolder<AttachmentType<?>, AttachmentType<FlytrapSecretionData>> FLYTRAP_SECRETIONS =
        ATTACHMENTS.register("flytrap_secretions", () -> AttachmentType.builder(FlytrapSecretionData::empty)
            .serialize(FlytrapSecretionData.CODEC)
            .sync(FlytrapSecretionData.STREAM_CODEC)
            .build());

    private ModAttachments() {
    }

    public static void register(IEventBus eventBus) {
        ATTACHMENTS.register(eventBus);
    }
}
