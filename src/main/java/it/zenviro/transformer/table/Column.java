package it.zenviro.transformer.table;

import java.io.Serializable;

/**
 * A column of a table: its code, its object and the value that a filter gives it. The object
 * is written as a two-character type followed by its parameter, such as "J4IMG"; one holding
 * "[" names its class through another column, so it defines none of its own.
 */
public class Column implements Serializable {
	private static final long serialVersionUID = 1L;

	private String code;
	private String ogg;
	private String columnFilterValue;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getOgg() {
		return ogg;
	}

	public void setOgg(String ogg) {
		this.ogg = ogg;
	}

	public String getColumnFilterValue() {
		return columnFilterValue;
	}

	public void setColumnFilterValue(String columnFilterValue) {
		this.columnFilterValue = columnFilterValue;
	}

	/**
	 * Type and parameter joined by ";", so "J4IMG" gives "J4;IMG" and "**" gives "**"; null when
	 * the column has no object.
	 */
	public String getCanonicalForm() {
		if (null == ogg || ogg.isEmpty()) {
			return null;
		}
		return ogg.length() <= 2 ? ogg : ogg.substring(0, 2) + ";" + ogg.substring(2);
	}

	public boolean isSmeupClassDefined() {
		return null != ogg && !ogg.isEmpty() && !ogg.contains("[");
	}
}
