package io.intino.tara.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the io.intino.tara library: a model element, with the type of its definition, its
 * name, its components, its values by property name and the facets applied to it by facet type,
 * each facet an element with its own values.
 */
public class Mogram implements Serializable {
	private static final long serialVersionUID = 1L;
	private final String type;
	private final String name;
	private final List<Mogram> components = new ArrayList<>();
	private final Map<String, List<Object>> values = new LinkedHashMap<>();
	private final Map<String, Mogram> facets = new LinkedHashMap<>();

	public Mogram(String type, String name) {
		this.type = type;
		this.name = name;
	}

	public Mogram add(Mogram... components) {
		this.components.addAll(List.of(components));
		return this;
	}

	public Mogram set(String property, Object... values) {
		this.values.put(property, List.of(values));
		return this;
	}

	public Mogram facet(Mogram facet) {
		facets.put(facet.type, facet);
		return this;
	}

	public String type() {
		return type;
	}

	public List<Mogram> components() {
		return components;
	}

	public Map<String, List<Object>> values() {
		return values;
	}

	public Map<String, Mogram> facets() {
		return facets;
	}

	@Override
	public String toString() {
		return (type + " " + name).trim();
	}
}
