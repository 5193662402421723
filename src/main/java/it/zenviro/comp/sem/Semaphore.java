/*
 * Shows a three-light indicator. The element's value and its two thresholds are parsed as
 * Italian-locale numbers and compared to decide which light is active. Each class/value getter
 * pair returns the active CSS class and the element value for a lit light, and empty strings
 * otherwise. The Inv attribute swaps the green and red tests.
 */
package it.zenviro.comp.sem;

import it.zenviro.comp.BasicSmeupUIComponent;
import it.zenviro.comp.ComponentType;
import it.zenviro.transformer.smeupele.SmeupElementData;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

public class Semaphore extends BasicSmeupUIComponent {

	private static final String ACTIVE_CSS = "-smeup-sem-active";
	private static final String DEFAULT_WIDTH = "80";
	private static final long serialVersionUID = 1L;
	private static final String WIDTH_ATTRIBUTE = "Width";

	/**
	 * Uses Italian separators, so "1.234,5" parses to 1234.5. Null, empty or unparseable text
	 * gives null, and a null value or threshold lights nothing. parse reads only a leading number,
	 * so "12abc" gives 12.
	 */
	private static Number getValueAsNumber(String value) {
		if (null != value && !value.isEmpty()) {
			try {
				NumberFormat format = NumberFormat.getNumberInstance(Locale.ITALY);
				return format.parse(value);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	@Override
	public ComponentType getComponentType() {
		return ComponentType.SEM;
	}
	public String getGreenClass() {
		// When inverted, green takes the red test (value above threshold 2), and red takes the
		// green test.
		return (isGreen() && !isInverted() || isRed() && isInverted()) ? ACTIVE_CSS : "";
	}
	public String getGreenValue() {
		return (isGreen() && !isInverted() || isRed() && isInverted()) ? smeupElementData.getElement().getValue() : "";
	}
	public String getRedClass() {
		return (isRed() && !isInverted() || isGreen() && isInverted()) ? ACTIVE_CSS : "";
	}
	public String getRedValue() {
		return (isRed() && !isInverted() || isGreen() && isInverted()) ? smeupElementData.getElement().getValue() : "";
	}
	public SmeupElementData getSmeupElementData() {
		return smeupElementData;
	}
	public String getWidth() {
		if (existAttribute(WIDTH_ATTRIBUTE)) {
			String width = getAttributeValue(WIDTH_ATTRIBUTE).trim();
			// Blank widths and percentages such as "50%" fall back to 80.
			if (!width.isEmpty() && !width.endsWith("%")) {
				return width;
			}
		}
		return DEFAULT_WIDTH;
	}
	public String getYellowClass() {
		return isYellow() ? ACTIVE_CSS : "";
	}
	public String getYellowValue() {
		return isYellow() ? smeupElementData.getElement().getValue() : "";
	}
	public boolean isGraphic() {
		return existAttribute("Type") && "Graphic".equalsIgnoreCase(getAttributeValue("Type"));
	}
	/**
	 * The test is strict: with threshold 1 at 5, a value of 3 is green but a value of 5 is neither
	 * green nor yellow.
	 */
	private boolean isGreen() {
		Number valore = getValueAsNumber(smeupElementData.getElement().getValue());
		Number soglia1 = getValueAsNumber(smeupElementData.getElement().getThreshold1());
		if (null != valore && null != soglia1) {
			return valore.doubleValue() < soglia1.doubleValue();
		}
		return false;
	}
	public boolean isInverted() {
		return existAttribute("Inv") && "Yes".equalsIgnoreCase(getAttributeValue("Inv"));
	}
	private boolean isRed() {
		Number valore = getValueAsNumber(smeupElementData.getElement().getValue());
		Number soglia2 = getValueAsNumber(smeupElementData.getElement().getThreshold2());
		if (null != valore && null != soglia2) {
			return valore.doubleValue() > soglia2.doubleValue();
		}
		return false;
	}
	/**
	 * Inv has no effect here. With thresholds 5 and 10, a value of 7 is yellow, while exactly 5 or
	 * 10 lights no colour.
	 */
	private boolean isYellow() {
		Number valore = getValueAsNumber(smeupElementData.getElement().getValue());
		Number soglia1 = getValueAsNumber(smeupElementData.getElement().getThreshold1());
		Number soglia2 = getValueAsNumber(smeupElementData.getElement().getThreshold2());
		if (null != valore && null != soglia1 && null != soglia2) {
			return valore.doubleValue() > soglia1.doubleValue() && valore.doubleValue() < soglia2.doubleValue();
		}
		return false;
	}
	public void setSmeupElementData(SmeupElementData smeupElementData) {
		this.smeupElementData = smeupElementData;
	}
	/**
	 * Must be set before any colour getter runs, since they all dereference it.
	 */
	private SmeupElementData smeupElementData;


}
