package it.zenviro.loocup.connector.reader;

import it.zenviro.setup.SetupKey;

import java.io.Serializable;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

/**
 * The attributes of a setup, by section.
 */
public class Setup implements Serializable {
	private static final long serialVersionUID = 1L;

	private final Map<SetupKey, Map<String, String>> attributes = new EnumMap<>(SetupKey.class);

	/**
	 * Returns the section's live map, so a caller may add to it; a section never set is created
	 * empty.
	 */
	public Map<String, String> getAttributes(SetupKey key) {
		return attributes.computeIfAbsent(key, k -> new HashMap<>());
	}

	public void setAttributes(SetupKey key, Map<String, String> attributes) {
		this.attributes.put(key, attributes);
	}
}
