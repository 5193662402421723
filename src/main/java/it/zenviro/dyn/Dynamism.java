/*
 * Describes a link fired by an event from a source component to a list of targets. It carries a
 * title, an event name, an enabled string, an exec string, explicit variables and a map of
 * implicit variables. exec and both implicitVariables overloads return this, so calls can be
 * chained. Targets, variables and implicit variables are created on first getter access, so those
 * getters never return null. toString reads the fields directly and can show null for any that
 * were never accessed.
 */
package it.zenviro.dyn;

import it.zenviro.comp.SmeupUIComponent;
import it.zenviro.setup.SmeupVariables;
import it.zenviro.transformer.smeupobj.SmeupObject;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class Dynamism implements Serializable {
	private static final long serialVersionUID = 1L;

	public static final String DEFAULT_EVENT = "defaultevent"; 

	private List<String> targets;
	private String title;
	/**
	 * Holds DEFAULT_EVENT until setEvent replaces it.
	 */
	private String event = DEFAULT_EVENT;
	private String enabled;
	private SmeupUIComponent source;
	private SmeupVariables variables;
	private Map<String, String> implicitVariables;
	private String exec;

	public Dynamism() {
		super();
	}
	
	public Dynamism(SmeupUIComponent source) {
		this.source = source;
	}
	
	public Dynamism exec(String exec) {
		this.exec = exec;
		return this;
	}

	public String getEnabled() {
		return enabled;
	}

	public String getEvent() {
		return event;
	}

	public String getExec() {
		return exec;
	}

	public Map<String, String> getImplicitVariables() {
		if (null==implicitVariables) {
			implicitVariables = new HashMap<>();
		}
		return implicitVariables;
	}

	public SmeupUIComponent getSource() {
		return source;
	}

	public List<String> getTargets() {
		if (null==targets) {
			targets = new LinkedList<>();
		}
		return targets;
	}

	public String getTitle() {
		return title;
	}

	public SmeupVariables getVariables() {
		if (null==variables) {
			variables = new SmeupVariables();
		}
		return variables;
	}
	
	public Dynamism implicitVariables(final Map<String, SmeupObject> m) {
		// Each entry stores the object's code under the entry's key, overwriting any earlier value
		// for that key.
		m.forEach((key, value) -> {
			getImplicitVariables().put(key,value.getCodice());
		});
		return this;
	}
	
	public Dynamism implicitVariables(SmeupObject so) {
		Map<String, String> ivs = getImplicitVariables();
		// A key is written only when its part is non-null, so values from an earlier call remain.
		// After one object with a name and a second without one, NM still holds the first name.
		if((so.getSmeupClass()!=null) &&(so.getSmeupClass().getTipo()!=null)) {
			ivs.put("T1", so.getSmeupClass().getTipo());
		}
		if((so.getSmeupClass()!=null) &&(so.getSmeupClass().getParametro()!=null)) {
			ivs.put("P1", so.getSmeupClass().getParametro());
		}
		if(so.getCodice()!=null) {
			ivs.put("K1", so.getCodice());
		}
		if(so.getNome()!=null) {
			ivs.put("NM", so.getNome());
		}
		if(so.getExec()!=null) {
			ivs.put("FU", so.getExec());
		}
		if(so.getTesto()!=null) {
			ivs.put("Tx", so.getTesto());
		}
		return this;
	}

	public void setEnabled(String enabled) {
		this.enabled = enabled;
	}

	public void setEvent(String event) {
		this.event = event;
	}

	public void setSource(SmeupUIComponent source) {
		this.source = source;
	}

	/**
	 * The given list is stored as is, and passing null makes getTargets create a fresh empty list.
	 */
	public void setTargets(List<String> targets) {
		this.targets = targets;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setVariables(SmeupVariables variables) {
		this.variables = variables;
	}

	@Override
	public String toString() {
		// Fields are read directly rather than through the lazy getters, so printing never creates
		// the collections.
		return "Dynamism{targets=" + targets + ", title=" + title + ", event=" + event
				+ ", implicitVariables=" + implicitVariables + ", exec=" + exec + ", SmeupVariables=" + variables + "}";
	}

}
