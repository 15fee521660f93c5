/*
 * Owns the single ContentRegistry for the mod's namespace and ties the init classes to it. init
 * runs the tab, item and block declarations, register attaches the effect register and the content
 * registry to the bus, and languageDefinitions merges the effect and entity entries into a
 * read-only list.
 */
package com.zalmeria.kaleidoscope_cavescookery.registration;

import com.zalmeria.kaleidoscope_cavescookery.init.ModBlocks;
import com.zalmeria.kaleidoscope_cavescookery.init.ModCreativeTabs;
import com.zalmeria.kaleidoscope_cavescookery.init.ModEffects;
import com.zalmeria.kaleidoscope_cavescookery.init.ModEntities;
import com.zalmeria.kaleidoscope_cavescookery.init.ModItems;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.neoforged.bus.api.IEventBus;

public final class ModContent {
	/**
	 * Shared by every init class; its register may be called once, through register below.
	 */
	public static final ContentRegistry CONTENT = new ContentRegistry("kaleidoscope_cavescookery");

	private ModContent() {}

	public static void init() {
		ModCreativeTabs.init();
		ModItems.init();
		ModBlocks.init();
	}

	public static void register(IEventBus eventBus) {
		ModEffects.EFFECTS.register(eventBus);
		CONTENT.register(eventBus);
	}

	public static List<LanguageDefinition> languageDefinitions() {
		List<LanguageDefinition> definitions = new ArrayList<>();
		definitions.addAll(ModEffects.languageDefinitions());
		definitions.addAll(ModEntities.languageDefinitions());
		return Collections.unmodifiableList(definitions);
	}
}
