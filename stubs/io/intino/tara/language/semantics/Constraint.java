package io.intino.tara.language.semantics;

import io.intino.tara.model.Mogram;

import java.util.List;

/**
 * Stands in for the io.intino.tara library: one rule of a definition, checked on a model element.
 */
public interface Constraint {
	/**
	 * The component type, property name or facet type that this constraint declares.
	 */
	String name();

	/**
	 * Adds to messages one message for each break of this constraint, naming the element and the rule.
	 */
	void check(Mogram element, List<String> messages);
}
