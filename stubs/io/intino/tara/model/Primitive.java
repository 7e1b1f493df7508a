package io.intino.tara.model;

import java.util.Arrays;

/**
 * Stands in for the io.intino.tara library: the type of a property's values.
 */
public enum Primitive {
	STRING(String.class), RESOURCE(String.class), WORD(String.class),
	INTEGER(Integer.class, Long.class), LONG(Integer.class, Long.class),
	DOUBLE(Number.class), REFERENCE(Mogram.class);

	private final Class<?>[] kinds;

	Primitive(Class<?>... kinds) {
		this.kinds = kinds;
	}

	public boolean accepts(Object value) {
		return Arrays.stream(kinds).anyMatch(kind -> kind.isInstance(value));
	}
}
