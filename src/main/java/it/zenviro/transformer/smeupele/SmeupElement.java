/*
 * Holds a value and two thresholds as text in Italian number format, where "." groups thousands
 * and "," marks decimals. No parsing happens here.
 */
package it.zenviro.transformer.smeupele;

import java.io.Serializable;

/**
 * A value with two thresholds, written in the Italian way, such as "1.234,5".
 */
public class SmeupElement implements Serializable {
	private static final long serialVersionUID = 1L;

	private String value;
	/**
	 * SemaphoreTest treats threshold1 as the lower bound and threshold2 as the upper.
	 */
	private String threshold1;
	private String threshold2;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getThreshold1() {
		return threshold1;
	}

	public void setThreshold1(String threshold1) {
		this.threshold1 = threshold1;
	}

	public String getThreshold2() {
		return threshold2;
	}

	public void setThreshold2(String threshold2) {
		this.threshold2 = threshold2;
	}
}
