package io.intino.tara.model;

/**
 * Stands in for the io.intino.tara library: the level of a definition or property.
 */
public enum Level {
	M1, M2
}
