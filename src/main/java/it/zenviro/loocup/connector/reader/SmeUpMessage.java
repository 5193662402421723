package it.zenviro.loocup.connector.reader;

import java.io.Serializable;

/**
 * A message that a table or a component carries to the page.
 */
public class SmeUpMessage implements Serializable {
	private static final long serialVersionUID = 1L;
}
