/*
 * Tests the Garaxia language as the model checker sees it. The checker looks up each element's
 * type in the language's catalog, runs that definition's constraints, reports names the definition
 * does not declare, and then descends into the element's components. The cases cover the
 * language's identity, its shared model, a valid model, single-rule breaks and undeclared names.
 */
package tara.dsl;

import host.ModelChecker;
import io.intino.tara.model.Mogram;
import io.intino.tara.processors.model.Model;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.Locale;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

class GaraxiaTest {
	private static List<String> findings(Mogram element) {
		// Each call checks against a fresh Garaxia, so no test depends on another's state. The
		// messages come back in the order the checker produces them, and the assertions compare
		// them in that order.
		return ModelChecker.check(new Garaxia(), element);
	}

	@Test
	void languageTellsItselfApart() {
		Garaxia garaxia = new Garaxia();
		assertEquals("Garaxia", garaxia.languageName());
		assertEquals(Locale.ENGLISH, garaxia.locale());
		assertEquals("Meta", garaxia.metaLanguage());
	}

	@Test
	void modelIsReadOnceAndShared() {
		assertNotNull(new Garaxia().model());
		// Two separate instances give the same object here, so model() returns one shared model
		// rather than one per instance.
		assertSame(new Garaxia().model(), new Garaxia().model());
	}

	@Test
	void wellFormedModelHasNoFindings() {
		// A State needs exactly one State.Domain component; the last case of rulesRejectBadValues
		// shows the Size[min=1, max=1] rule that an empty State breaks.
		Mogram state = new Mogram("State", "level").add(new Mogram("State.Domain", "levels").set("categories", "low", "high"));
		Mogram feature = new Mogram("Feature", "surname")
			.add(new Mogram("Variable.Length", "length").set("min", 1).set("max", 40),
				new Mogram("Variable.Normalization", "normalized").set("criteria", "TitleCase", "NoInnerSpaces"),
				new Mogram("Variable.Transition", "change").set("from", state),
				new Mogram("Variable.TemporalConsistency", "steady").set("dv", 0.5).set("dt", 60L))
			.facet(new Mogram("Feature.Category", "surname").set("categorization", "surnames.tsv"));
		// The Model root has the empty type, so it is checked against the root definition. Node db
		// needs its port, because a Node without one breaks Size[min=1, max=1].
		Mogram model = new Model().add(new Mogram("Scope", "clinic").add(new Mogram("Subject", "patient").add(feature, state)),
			new Mogram("Node", "db").set("url", "localhost").set("port", "5432"));
		assertEquals(List.of(), findings(model));
	}

	@Test
	void rulesRejectBadValues() {
		assertEquals(List.of("Node db: property port breaks Size[min=1, max=1]"), findings(new Mogram("Node", "db").set("url", "localhost")));
		// The String "one" is neither Integer nor Long, so INTEGER rejects it, while max=4 passes.
		assertEquals(List.of("Variable.Length length: property min value one is not INTEGER"),
			findings(new Mogram("Variable.Length", "length").set("min", "one").set("max", 4)));
		assertEquals(List.of("Variable.Monotonicity order: property criterion breaks WordRule[words=[Ascending, Descending]]"),
			findings(new Mogram("Variable.Monotonicity", "order").set("criterion", "Sideways")));
		assertEquals(List.of("Variable.Transition change: property from breaks ReferenceRule[types=[State]]"),
			findings(new Mogram("Variable.Transition", "change").set("from", new Mogram("Feature", "age"))));
		// The facet's own constraints run on the facet element, so the message names
		// Feature.Category kind and not the Feature.
		assertEquals(List.of("Feature.Category kind: property categorization breaks Size[min=1, max=1]"),
			findings(new Mogram("Feature", "kind").facet(new Mogram("Feature.Category", "kind"))));
		assertEquals(List.of("State level: component State.Domain breaks Size[min=1, max=1]"), findings(new Mogram("State", "level")));
	}

	@Test
	void checkReportsWhatTheDefinitionsDoNotDeclare() {
		Mogram feature = new Mogram("Feature", "age").add(new Mogram("Source", "registry")).set("colour", "red")
			.facet(new Mogram("Measurement.Vector", "age").set("dimensions", "x"));
		// The root's own undeclared name comes first, because an element's names are reported
		// before its components are checked. Measurement.Vector is undeclared on Feature, so its
		// dimensions value draws no message. Source registry draws no "type has no definition"
		// message, so Source has a catalog entry even though Feature does not declare it.
		assertEquals(List.of("model: Widget is not declared", "Feature age: Source is not declared", "Feature age: colour is not declared",
				"Feature age: Measurement.Vector is not declared", "Widget gear: type has no definition"),
			findings(new Model().add(feature, new Mogram("Widget", "gear"))));
	}
}
