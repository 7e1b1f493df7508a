package io.intino.tara.model.rules.property;

import io.intino.tara.model.Mogram;
import io.intino.tara.model.Rule;

import java.util.List;

/**
 * Stands in for the io.intino.tara library: each value is an element of one of the types.
 */
public record ReferenceRule(List<String> types) implements Rule {
	public boolean accepts(List<?> values) {
		return values.stream().allMatch(value -> value instanceof Mogram mogram && types.contains(mogram.type()));
	}
}
