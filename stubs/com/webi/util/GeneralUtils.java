// Stand-in for the maker's com.webi library, which can't be had: only the members this project calls.
package com.webi.util;

import java.nio.file.Paths;

public class GeneralUtils {
	private GeneralUtils() {
	}

	public static boolean nullOrEmpty(String value) {
		return value == null || value.isEmpty();
	}

	/**
	 * Resolves name against dir, so an absolute name stays as it is, then normalizes the result.
	 */
	public static String normalizePath(String dir, String name) {
		return Paths.get(dir).resolve(name).normalize().toString();
	}

	/**
	 * Each token is a regular expression, replaced in turn by the entry at the same index.
	 */
	public static String replaceTokens(String text, String[] tokens, String[] replace) {
		for (int i = 0; i < tokens.length; i++) {
			text = text.replaceAll(tokens[i], replace[i]);
		}
		return text;
	}

	public static boolean isNumber(String value) {
		return !nullOrEmpty(value) && value.matches("[0-9]+");
	}
}
