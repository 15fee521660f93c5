/*
 * Callback that writes one item model through the given provider, for the item id.
 */
package com.zalmeria.kaleidoscope_cavescookery.registration;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.client.model.generators.ItemModelProvider;

@FunctionalInterface
public interface ItemModelGenerator {
	void generate(ItemModelProvider provider, ResourceLocation id);
}
