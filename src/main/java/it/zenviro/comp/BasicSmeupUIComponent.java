package it.zenviro.comp;

import it.zenviro.dyn.Dynamism;
import it.zenviro.loocup.connector.reader.Setup;
import it.zenviro.loocup.connector.reader.SmeUpMessage;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Base of the components: the setup whose sections hold their attributes, the fun, the messages
 * and the dynamisms that the component raises.
 */
public abstract class BasicSmeupUIComponent implements SmeupUIComponent, Serializable {
	private static final long serialVersionUID = 1L;

	protected Setup setup;
	private String fun;
	private List<SmeUpMessage> messages;
	private List<Dynamism> dynamisms;

	public abstract ComponentType getComponentType();

	public Setup getSetup() {
		return setup;
	}

	public void setSetup(Setup setup) {
		this.setup = setup;
	}

	public boolean existAttribute(String name) {
		return existAttribute(getComponentType(), name);
	}

	public boolean existAttribute(ComponentType type, String name) {
		return null != getAttributeValue(type, name);
	}

	public String getAttributeValue(String name) {
		return getAttributeValue(getComponentType(), name);
	}

	/**
	 * Reads the attribute from the section of the given component type; null when the component
	 * has no setup or the section lacks the attribute.
	 */
	public String getAttributeValue(ComponentType type, String name) {
		if (null == getSetup()) {
			return null;
		}
		return getSetup().getAttributes(type.getSetupKey()).get(name);
	}

	public String getFun() {
		return fun;
	}

	public void setFun(String fun) {
		this.fun = fun;
	}

	public String getDebugInfo() {
		return null;
	}

	public List<SmeUpMessage> getMessages() {
		if (null == messages) {
			messages = new LinkedList<>();
		}
		return messages;
	}

	public List<Dynamism> getDynamisms() {
		if (null == dynamisms) {
			dynamisms = new LinkedList<>();
		}
		return dynamisms;
	}

	public List<Dynamism> getDynamisms(String event) {
		return getDynamisms().stream().filter(d -> event.equals(d.getEvent())).collect(Collectors.toList());
	}
}
