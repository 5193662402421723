package it.zenviro.setup;

import java.util.HashMap;

/**
 * The variables that a dynamism hands to its targets, by name.
 */
public class SmeupVariables extends HashMap<String, String> {
	private static final long serialVersionUID = 1L;
}
