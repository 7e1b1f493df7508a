package io.intino.tara.language.semantics.constraints;

import io.intino.tara.language.semantics.Constraint;
import io.intino.tara.model.Annotation;
import io.intino.tara.model.Level;
import io.intino.tara.model.Mogram;
import io.intino.tara.model.Primitive;
import io.intino.tara.model.Rule;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the io.intino.tara library: makes the component, property and facet constraints
 * of a definition.
 */
public class RuleFactory {
	public static Constraint component(String type, List<Rule> rules, Annotation[] annotations) {
		return new Component(type, rules, annotations);
	}

	public static Constraint property(String name, Primitive primitive, String facet, int position, Level level, List<Rule> rules, Annotation[] annotations) {
		return new Property(name, primitive, facet, position, level, rules, annotations);
	}

	public static Facet facet(String type, boolean terminal, boolean required, String[] with, String[] without) {
		return new Facet(type, terminal, required, with, without, new ArrayList<>());
	}

	/**
	 * The components of this type that an element holds must fit each rule.
	 */
	public record Component(String name, List<Rule> rules, Annotation[] annotations) implements Constraint {
		public void check(Mogram element, List<String> messages) {
			List<Mogram> components = element.components().stream().filter(c -> c.type().equals(name)).toList();
			rules.stream().filter(rule -> !rule.accepts(components))
				.forEach(rule -> messages.add(element + ": component " + name + " breaks " + rule));
		}
	}

	/**
	 * The values of this property must each be of the primitive, and together fit each rule.
	 */
	public record Property(String name, Primitive primitive, String facet, int position, Level level, List<Rule> rules, Annotation[] annotations) implements Constraint {
		public void check(Mogram element, List<String> messages) {
			List<Object> values = element.values().getOrDefault(name, List.of());
			values.stream().filter(value -> !primitive.accepts(value))
				.forEach(value -> messages.add(element + ": property " + name + " value " + value + " is not " + primitive));
			rules.stream().filter(rule -> !rule.accepts(values))
				.forEach(rule -> messages.add(element + ": property " + name + " breaks " + rule));
		}
	}

	/**
	 * When an element carries this facet, the facet's own constraints check the facet's values.
	 */
	public record Facet(String name, boolean terminal, boolean required, String[] with, String[] without, List<Constraint> constraints) implements Constraint {
		public Facet has(Constraint[] constraints) {
			this.constraints.addAll(List.of(constraints));
			return this;
		}

		public void check(Mogram element, List<String> messages) {
			Mogram facet = element.facets().get(name);
			if (facet != null) constraints.forEach(constraint -> constraint.check(facet, messages));
		}
	}
}
