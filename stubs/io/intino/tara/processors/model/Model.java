package io.intino.tara.processors.model;

import io.intino.tara.model.Mogram;
import io.intino.tara.model.MogramRoot;

/**
 * Stands in for the io.intino.tara library: a model, the root element whose components are the
 * top-level elements, checked against the root definition "".
 */
public class Model extends Mogram implements MogramRoot {
	private static final long serialVersionUID = 1L;

	public Model() {
		super("", "model");
	}
}
