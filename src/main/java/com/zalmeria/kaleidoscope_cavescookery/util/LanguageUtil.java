package com.zalmeria.kaleidoscope_cavescookery.util;

import java.util.Locale;

import net.minecraft.resources.ResourceLocation;

/**
 * Builds default English names from registry ids.
 */
public final class LanguageUtil {
	private LanguageUtil() {
	}

	/**
	 * Title-cases the id's path: {@code lux_tea_bag} becomes {@code Lux Tea Bag}.
	 */
	public static String enUsFromId(ResourceLocation id) {
		String path = id.getPath();
		int slash = path.lastIndexOf('/');
		if (slash >= 0) {
			path = path.substring(slash + 1);
		}
		StringBuilder name = new StringBuilder(path.length());
		for (String word : path.split("_")) {
			if (word.isEmpty()) {
				continue;
			}
			if (!name.isEmpty()) {
				name.append(' ');
			}
			name.append(word.substring(0, 1).toUpperCase(Locale.ROOT)).append(word.substring(1));
		}
		return name.toString();
	}
}
