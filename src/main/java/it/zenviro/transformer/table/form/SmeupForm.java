package it.zenviro.transformer.table.form;

import java.io.Serializable;

/**
 * A row that the user enters in a matrix.
 */
public class SmeupForm implements Serializable {
	private static final long serialVersionUID = 1L;
}
