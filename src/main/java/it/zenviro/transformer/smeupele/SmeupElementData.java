package it.zenviro.transformer.smeupele;

import java.io.Serializable;

/**
 * The data of a component that shows one element, such as a semaphore.
 */
public class SmeupElementData implements Serializable {
	private static final long serialVersionUID = 1L;

	private SmeupElement element;

	public SmeupElement getElement() {
		return element;
	}

	public void setElement(SmeupElement element) {
		this.element = element;
	}
}
