package it.zenviro.transformer.smeupobj;

import java.io.Serializable;
import java.util.Objects;

/**
 * An object shown in a cell: its class, code, name, text and the fun that it executes.
 */
public class SmeupObject implements Serializable {
	private static final long serialVersionUID = 1L;

	private SmeupClass smeupClass;
	private String codice;
	private String nome;
	private String exec;
	private String testo;

	public SmeupClass getSmeupClass() {
		return smeupClass;
	}

	public void setSmeupClass(SmeupClass smeupClass) {
		this.smeupClass = smeupClass;
	}

	/**
	 * The type of the object's class; null when it has no class.
	 */
	public String getTipo() {
		return null == smeupClass ? null : smeupClass.getTipo();
	}

	public String getCodice() {
		return codice;
	}

	public void setCodice(String codice) {
		this.codice = codice;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getExec() {
		return exec;
	}

	public void setExec(String exec) {
		this.exec = exec;
	}

	public String getTesto() {
		return testo;
	}

	public void setTesto(String testo) {
		this.testo = testo;
	}

	/**
	 * Type, parameter and code joined by ";", a missing one as empty: ";;" when all three are.
	 */
	public String getCanonicalForm() {
		String parametro = null == smeupClass ? null : smeupClass.getParametro();
		return Objects.toString(getTipo(), "") + ";" + Objects.toString(parametro, "") + ";" + Objects.toString(codice, "");
	}

	/**
	 * An object has a type; a plain value has none.
	 */
	public boolean isObject() {
		return null != getTipo() && !getTipo().isEmpty();
	}

	/**
	 * A date's code has eight digits; "00000000" is an empty date.
	 */
	public boolean isDate() {
		return null != codice && codice.trim().matches("\\d{8}");
	}
}
