package io.intino.tara.model.rules.property;

import io.intino.tara.model.Rule;

import java.util.List;

/**
 * Stands in for the io.intino.tara library: each value is a number within the bounds.
 */
public record DoubleRule(double min, double max, String metric) implements Rule {
	public boolean accepts(List<?> values) {
		return values.stream().allMatch(value -> value instanceof Number number && number.doubleValue() >= min && number.doubleValue() <= max);
	}
}
