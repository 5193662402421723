package it.zenviro.comp;

import it.zenviro.setup.SetupKey;

/**
 * The component types, each with the setup section that holds its attributes.
 */
public enum ComponentType {
	SEM(SetupKey.SEM), TRE(SetupKey.TRE), EXU(SetupKey.EXU), ACC(SetupKey.ACC);

	private final SetupKey setupKey;

	ComponentType(SetupKey setupKey) {
		this.setupKey = setupKey;
	}

	public SetupKey getSetupKey() {
		return setupKey;
	}
}
