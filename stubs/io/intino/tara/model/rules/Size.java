package io.intino.tara.model.rules;

import io.intino.tara.model.Rule;

import java.util.List;

/**
 * Stands in for the io.intino.tara library: how many values or components there may be.
 */
public record Size(int min, int max) implements Rule {
	public boolean accepts(List<?> values) {
		return values.size() >= min && values.size() <= max;
	}
}
