package io.intino.tara.model;

import java.util.List;

/**
 * Stands in for the io.intino.tara library: a rule on the components of one type, or on the
 * values of one property.
 */
public interface Rule {
	boolean accepts(List<?> values);
}
