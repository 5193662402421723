package it.zenviro.setup;

/**
 * The sections of a setup: one for each component type, and ACC for the attributes shared by the
 * components.
 */
public enum SetupKey {
	SEM, TRE, EXU, ACC
}
