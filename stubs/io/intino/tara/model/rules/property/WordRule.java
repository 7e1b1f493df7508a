package io.intino.tara.model.rules.property;

import io.intino.tara.model.Rule;

import java.util.List;

/**
 * Stands in for the io.intino.tara library: each value is one of the words.
 */
public record WordRule(List<String> words) implements Rule {
	public boolean accepts(List<?> values) {
		return words.containsAll(values);
	}
}
