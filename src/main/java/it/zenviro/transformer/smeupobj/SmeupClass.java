package it.zenviro.transformer.smeupobj;

import java.io.Serializable;
import java.util.Objects;

/**
 * The class of an object: its type and parameter, such as type J4 and parameter BTN.
 */
public class SmeupClass implements Serializable {
	private static final long serialVersionUID = 1L;

	private String tipo;
	private String parametro;

	public String getTipo() {
		return tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	public String getParametro() {
		return parametro;
	}

	public void setParametro(String parametro) {
		this.parametro = parametro;
	}

	/**
	 * Type and parameter joined by ";", as in "J4;BTN"; a class without parameter gives its type
	 * alone, as in "**".
	 */
	public String getCanonicalForm() {
		String t = Objects.toString(tipo, "");
		return null == parametro || parametro.isEmpty() ? t : t + ";" + parametro;
	}
}
