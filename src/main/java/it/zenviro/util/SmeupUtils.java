package it.zenviro.util;

/**
 * Helpers for the pages that show the components.
 */
public final class SmeupUtils {

	private SmeupUtils() {
	}

	/**
	 * Turns a code into a CSS class name: each character other than a letter, a digit, "-" or "_"
	 * becomes "_", so "J4;ICO;ARROW" gives "J4_ICO_ARROW".
	 */
	public static String getSecureSmeupStyleClass(String code) {
		return code.replaceAll("[^A-Za-z0-9_-]", "_");
	}
}
