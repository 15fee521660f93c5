// Stand-in for NeoForge's ClientExtensionsManager: only what the stand-in calls (the registered item extensions).
package net.neoforged.neoforge.client.extensions.common;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.item.Item;

public final class ClientExtensionsManager {
    public static final Map<Item, IClientItemExtensions> ITEMS = new LinkedHashMap<>();
}
