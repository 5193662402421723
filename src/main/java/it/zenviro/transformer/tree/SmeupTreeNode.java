package it.zenviro.transformer.tree;

import it.zenviro.loocup.connector.reader.Setup;

import java.io.Serializable;

/**
 * A node of a tree; the root carries the fun that built the tree, its setup and its debug info.
 */
public class SmeupTreeNode implements Serializable {
	private static final long serialVersionUID = 1L;

	private String fun;
	private Setup setup;
	private String debugInfo;

	public String getFun() {
		return fun;
	}

	public void setFun(String fun) {
		this.fun = fun;
	}

	public Setup getSetup() {
		return setup;
	}

	public void setSetup(Setup setup) {
		this.setup = setup;
	}

	public String getDebugInfo() {
		return debugInfo;
	}

	public void setDebugInfo(String debugInfo) {
		this.debugInfo = debugInfo;
	}
}
