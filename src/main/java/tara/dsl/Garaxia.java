/*
 * Defines the Garaxia language on top of Tara by registering named rule sets that state, for each
 * concept, which components it may nest, which typed properties it carries and which facets it may
 * take. The constructor registers a root rule set and then runs private static loaders in a fixed
 * sequence. Each loader adds its group of rules to the same instance through
 * def(...).with(context(...).has(...)). Every name used here in a component, facet or reference
 * rule has its own def in this class. The class also reports its language name, English locale and
 * meta-language name, and returns a model read once from a serialized classpath resource and
 * cached in a static field shared by all instances.
 */
package tara.dsl;

import io.intino.tara.Tara;
import io.intino.tara.language.semantics.Constraint;
import io.intino.tara.language.semantics.constraints.RuleFactory;
import io.intino.tara.model.Annotation;
import io.intino.tara.model.Level;
import io.intino.tara.model.MogramRoot;
import io.intino.tara.model.Primitive;
import io.intino.tara.model.rules.Size;
import io.intino.tara.model.rules.property.DoubleRule;
import io.intino.tara.model.rules.property.ReferenceRule;
import io.intino.tara.model.rules.property.WordRule;
import io.intino.tara.processors.model.Model;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.List;
import java.util.Locale;

/**
 * Calls def and context without a qualifier and does not declare either one, so both come from
 * Tara; every loader below reaches them through the instance passed as context.
 */
public class Garaxia extends Tara {
	/**
	 * Holds the deserialized model after the first successful read. It is static, so all Garaxia
	 * instances share one copy. Nothing resets it to null, and it stays null after a failed read.
	 */
	private static Model model = null;

	/**
	 * Registers the complete rule set on each construction. Two instances each repeat every def
	 * call, even though they share the cached model.
	 */
	public Garaxia() {
		// The root rule set has an empty name and a context with a null level and no types. It
		// lists the top-level kinds: Node, Source, Scope, Subject, Artifact, Feature, Measurement
		// and State. Each gets Size(0, Integer.MAX_VALUE), the same bound used for every
		// repeatable component in this file.
		def("").with(
			context(null, new String[0])
				.has(new Constraint[]{
					RuleFactory.component("Node", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Source", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Scope", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Subject", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Artifact", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Feature", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Measurement", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("State", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Feature", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Measurement", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("State", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0])})
		);
		// Splits the defs into loaders by topic, each running in the order called. Names cross
		// loader boundaries in both directions. The root rule already names Node before its def
		// runs, and Source.Report.Statement refers to Subject, which only the next loader defines.
		loadNodeAndSource(this);
		loadStatementPartsScopeAndSubject(this);
		loadArtifact(this);
		loadVariablesUniqueToEncoding(this);
		loadVariablesNormalizationToPrecision(this);
		loadVariablesUnitToConcordance(this);
		loadVariablesRequiredToNotApplicable(this);
		loadVariablesNotApplicableWhenToFeasible(this);
		loadVariablesNoFutureDateToTemporalConsistency(this);
		loadVariablesCoherenceToRetention(this);
		loadVariablesMonotonicityToIntegrityAndFeature(this);
		loadPlainFeatureFacets(this);
		loadFeatureFacetsWithPropertiesMeasurementAndState(this);
		loadStateDomainAndDefault(this);
		loadConcept(this);
	}

	/**
	 * Defines Node and the Source.Report.Statement chain. Source nests Report, Report nests
	 * Statement, and Statement holds the Required and Included parts that the next loader defines.
	 */
	private static void loadNodeAndSource(Garaxia context) {
		// url and port are both STRING with Size(1, 1), at indexes 0 and 1. Throughout this file
		// the int after the default string numbers a def's own properties from 0 in declaration
		// order.
		context.def("Node").with(
			context.context(Level.M1, new String[]{"Concept", "MetaConcept"})
				.has(new Constraint[]{
					RuleFactory.property("url", Primitive.STRING, "", 0, Level.M2, List.of(new Size(1, 1)), new Annotation[0]),
					RuleFactory.property("port", Primitive.STRING, "", 1, Level.M2, List.of(new Size(1, 1)), new Annotation[0])})
		);
		// Source is both a top-level component and a component of Scope, so its def is shared by
		// both places it appears.
		context.def("Source").with(
			context.context(Level.M1, new String[]{"Concept", "MetaConcept"})
				.has(new Constraint[]{RuleFactory.component("Source.Report", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0])})
		);
		context.def("Source.Report").with(
			context.context(Level.M1, new String[]{"Concept", "MetaConcept"})
				.has(new Constraint[]{RuleFactory.component("Source.Report.Statement", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0])})
		);
		// A Statement takes any number of Required and Included parts. It needs exactly one
		// subject, and the ReferenceRule limits that subject to Subject. It may also take the
		// Multiple or Single facet, both defined without constraints.
		context.def("Source.Report.Statement").with(
			context.context(Level.M1, new String[]{"Concept", "MetaConcept"})
				.has(new Constraint[]{
					RuleFactory.component("Source.Report.Statement.Required", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Source.Report.Statement.Included", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.property("subject", Primitive.REFERENCE, "", 0, Level.M2, List.of(new Size(1, 1), new ReferenceRule(List.of("Subject"))), new Annotation[0]),
					RuleFactory.facet("Source.Report.Statement.Multiple", false, false, new String[0], new String[0]),
					RuleFactory.facet("Source.Report.Statement.Single", false, false, new String[0], new String[0])})
		);
		// The variable reference accepts Measurement, State or Feature. The same three-way
		// ReferenceRule appears on Included, on the three When defs and on Coherence.
		context.def("Source.Report.Statement.Required").with(
			context.context(Level.M1, new String[]{"Concept", "MetaConcept"})
				.has(new Constraint[]{RuleFactory.property("variable", Primitive.REFERENCE, "", 0, Level.M2, List.of(new Size(1, 1), new ReferenceRule(List.of("Measurement", "State", "Feature"))), new Annotation[0])})
		);
	}

	/**
	 * Finishes the statement parts and then defines Scope and Subject, the two containers that
	 * group sources and variables.
	 */
	private static void loadStatementPartsScopeAndSubject(Garaxia context) {
		// Has the same single required variable reference as Required, so either part can point at
		// any Measurement, State or Feature.
		context.def("Source.Report.Statement.Included").with(
			context.context(Level.M1, new String[]{"Concept", "MetaConcept"})
				.has(new Constraint[]{RuleFactory.property("variable", Primitive.REFERENCE, "", 0, Level.M2, List.of(new Size(1, 1), new ReferenceRule(List.of("Measurement", "State", "Feature"))), new Annotation[0])})
		);
		// Multiple and Single get a context and no has(...) call, so choosing either facet adds no
		// properties or components to a Statement.
		context.def("Source.Report.Statement.Multiple").with(
			context.context(Level.M1, new String[]{"Concept", "MetaConcept"})
		);
		context.def("Source.Report.Statement.Single").with(
			context.context(Level.M1, new String[]{"Concept", "MetaConcept"})
		);
		// Scope groups any number of Source and Subject entries. Both also appear at top level, so
		// the same defs serve both places.
		context.def("Scope").with(
			context.context(Level.M1, new String[]{"Concept", "MetaConcept"})
				.has(new Constraint[]{
					RuleFactory.component("Source", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Subject", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0])})
		);
		// Subject nests the three variable kinds and an optional hint. This hint is one of the few
		// properties here with Size(0, 1) instead of Size(1, 1).
		context.def("Subject").with(
			context.context(Level.M1, new String[]{"Concept", "MetaConcept"})
				.has(new Constraint[]{
					RuleFactory.component("Feature", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Measurement", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("State", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.property("hint", Primitive.STRING, "", 0, Level.M2, List.of(new Size(0, 1)), new Annotation[0])})
		);
	}

	/**
	 * Defines Artifact and its four facets. None of the facets carries constraints of its own.
	 */
	private static void loadArtifact(Garaxia context) {
		// platforms is WORD with Size(1, Integer.MAX_VALUE) and no WordRule, so it takes one or
		// more words from an open set. subjects at index 1 takes one or more references, and the
		// ReferenceRule limits each one to Subject.
		context.def("Artifact").with(
			context.context(Level.M1, new String[]{"Concept", "MetaConcept"})
				.has(new Constraint[]{
					RuleFactory.property("platforms", Primitive.WORD, "", 0, Level.M2, List.of(new Size(1, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.property("subjects", Primitive.REFERENCE, "", 1, Level.M2, List.of(new Size(1, Integer.MAX_VALUE), new ReferenceRule(List.of("Subject"))), new Annotation[0]),
					RuleFactory.facet("Artifact.FieldValidation", false, false, new String[0], new String[0]),
					RuleFactory.facet("Artifact.DuplicationValidation", false, false, new String[0], new String[0]),
					RuleFactory.facet("Artifact.Query", false, false, new String[0], new String[0]),
					RuleFactory.facet("Artifact.Command", false, false, new String[0], new String[0])})
		);
		// Artifact.FieldValidation, DuplicationValidation, Query and Command are all empty defs.
		// Picking one changes only which facet is applied, not what the Artifact must contain.
		context.def("Artifact.FieldValidation").with(
			context.context(Level.M1, new String[]{"Concept", "MetaConcept"})
		);
		context.def("Artifact.DuplicationValidation").with(
			context.context(Level.M1, new String[]{"Concept", "MetaConcept"})
		);
		context.def("Artifact.Query").with(
			context.context(Level.M1, new String[]{"Concept", "MetaConcept"})
		);
		context.def("Artifact.Command").with(
			context.context(Level.M1, new String[]{"Concept", "MetaConcept"})
		);
	}

	/**
	 * Starts the run of Variable.* defs that Feature, Measurement and State all list as
	 * components.
	 */
	private static void loadVariablesUniqueToEncoding(Garaxia context) {
		// The Variable.* defs from here up to the Feature def are the components listed under
		// Feature, Measurement and State. Unique has no properties.
		context.def("Variable.Unique").with(
			context.context(Level.M1, new String[]{"Concept", "MetaConcept"})
		);
		// name is a RESOURCE, the primitive this file also uses for ruleSet, geometry, type and
		// categorization values.
		context.def("Variable.Format").with(
			context.context(Level.M1, new String[]{"Concept", "MetaConcept"})
				.has(new Constraint[]{RuleFactory.property("name", Primitive.RESOURCE, "", 0, Level.M2, List.of(new Size(1, 1)), new Annotation[0])})
		);
		// FixedLength takes one INTEGER value, while Length takes separate INTEGER min and max at
		// indexes 0 and 1. Each bound is only typed and counted here; no constraint relates min to
		// max.
		context.def("Variable.FixedLength").with(
			context.context(Level.M1, new String[]{"Concept", "MetaConcept"})
				.has(new Constraint[]{RuleFactory.property("value", Primitive.INTEGER, "", 0, Level.M2, List.of(new Size(1, 1)), new Annotation[0])})
		);
		context.def("Variable.Length").with(
			context.context(Level.M1, new String[]{"Concept", "MetaConcept"})
				.has(new Constraint[]{
					RuleFactory.property("min", Primitive.INTEGER, "", 0, Level.M2, List.of(new Size(1, 1)), new Annotation[0]),
					RuleFactory.property("max", Primitive.INTEGER, "", 1, Level.M2, List.of(new Size(1, 1)), new Annotation[0])})
		);
		// The encoding is a free STRING with no WordRule, unlike Normalization's criteria.
		context.def("Variable.Encoding").with(
			context.context(Level.M1, new String[]{"Concept", "MetaConcept"})
				.has(new Constraint[]{RuleFactory.property("encoding", Primitive.STRING, "", 0, Level.M2, List.of(new Size(1, 1)), new Annotation[0])})
		);
	}

	/**
	 * Defines Normalization, Pattern with its two facets, and Precision.
	 */
	private static void loadVariablesNormalizationToPrecision(Garaxia context) {
		// criteria requires at least one WORD because of Size(1, Integer.MAX_VALUE), and the
		// WordRule limits each word to the listed names. Adding a normalization criterion means
		// adding its word to this list.
		context.def("Variable.Normalization").with(
			context.context(Level.M1, new String[]{"Concept", "MetaConcept"})
				.has(new Constraint[]{RuleFactory.property("criteria", Primitive.WORD, "", 0, Level.M2, List.of(new Size(1, Integer.MAX_VALUE), new WordRule(List.of(new String[]{"TitleCase", "LowerCase", "UpperCase", "NoInnerSpaces", "NoLeadingSpaces", "NoTrailingSpaces", "NoMultipleInnerSpaces", "NoRepeatedCharacters", "NoEmoji", "NoControlCharacters", "NoSpaces", "NoSpecialCharacters", "NoNumeric", "NoLeadingZeros", "NoSQL", "NoXML", "NoJson"}))), new Annotation[0])})
		);
		// Pattern declares the Ending and Starting facets inline together with their value
		// property. The standalone defs below repeat the same property, so both copies need the
		// same change when it is edited.
		context.def("Variable.Pattern").with(
			context.context(Level.M1, new String[]{"Concept", "MetaConcept"})
				.has(new Constraint[]{
					RuleFactory.facet("Variable.Pattern.Ending", false, false, new String[0], new String[0]).has(new Constraint[]{RuleFactory.property("value", Primitive.STRING, "Ending", 0, Level.M2, List.of(new Size(1, 1)), new Annotation[0])}),
					RuleFactory.facet("Variable.Pattern.Starting", false, false, new String[0], new String[0]).has(new Constraint[]{RuleFactory.property("value", Primitive.STRING, "Starting", 0, Level.M2, List.of(new Size(1, 1)), new Annotation[0])})})
		);
		// For a property scoped to a facet, the third argument is the facet's short name
		// ("Ending", "Starting"). Properties that belong to the def itself pass "" there.
		context.def("Variable.Pattern.Ending").with(
			context.context(Level.M1, new String[]{"Concept", "MetaConcept"})
				.has(new Constraint[]{RuleFactory.property("value", Primitive.STRING, "Ending", 0, Level.M2, List.of(new Size(1, 1)), new Annotation[0])})
		);
		context.def("Variable.Pattern.Starting").with(
			context.context(Level.M1, new String[]{"Concept", "MetaConcept"})
				.has(new Constraint[]{RuleFactory.property("value", Primitive.STRING, "Starting", 0, Level.M2, List.of(new Size(1, 1)), new Annotation[0])})
		);
		// decimals is one INTEGER.
		context.def("Variable.Precision").with(
			context.context(Level.M1, new String[]{"Concept", "MetaConcept"})
				.has(new Constraint[]{RuleFactory.property("decimals", Primitive.INTEGER, "", 0, Level.M2, List.of(new Size(1, 1)), new Annotation[0])})
		);
	}

	/**
	 * Defines Unit, the numeric bounds Min, Max and Scale, and Concordance.
	 */
	private static void loadVariablesUnitToConcordance(Garaxia context) {
		// Unit's value is a free STRING, unlike Min and Max, whose value is DOUBLE.
		context.def("Variable.Unit").with(
			context.context(Level.M1, new String[]{"Concept", "MetaConcept"})
				.has(new Constraint[]{RuleFactory.property("value", Primitive.STRING, "", 0, Level.M2, List.of(new Size(1, 1)), new Annotation[0])})
		);
		context.def("Variable.Min").with(
			context.context(Level.M1, new String[]{"Concept", "MetaConcept"})
				.has(new Constraint[]{RuleFactory.property("value", Primitive.DOUBLE, "", 0, Level.M2, List.of(new Size(1, 1)), new Annotation[0])})
		);
		context.def("Variable.Max").with(
			context.context(Level.M1, new String[]{"Concept", "MetaConcept"})
				.has(new Constraint[]{RuleFactory.property("value", Primitive.DOUBLE, "", 0, Level.M2, List.of(new Size(1, 1)), new Annotation[0])})
		);
		// Scale takes DOUBLE min and max, whereas Length and Period take INTEGER min and max. A
		// maintainer copying one pair into another def should keep the primitive that fits it.
		context.def("Variable.Scale").with(
			context.context(Level.M1, new String[]{"Concept", "MetaConcept"})
				.has(new Constraint[]{
					RuleFactory.property("min", Primitive.DOUBLE, "", 0, Level.M2, List.of(new Size(1, 1)), new Annotation[0]),
					RuleFactory.property("max", Primitive.DOUBLE, "", 1, Level.M2, List.of(new Size(1, 1)), new Annotation[0])})
		);
		// Concordance carries no constraints; its presence on a variable is the whole rule.
		context.def("Variable.Concordance").with(
			context.context(Level.M1, new String[]{"Concept", "MetaConcept"})
		);
	}

	/**
	 * Defines the three conditional rules, Required, Empty and NotApplicable, along with the When
	 * parts of the first two.
	 */
	private static void loadVariablesRequiredToNotApplicable(Garaxia context) {
		// Required allows at most one When part, Size(0, 1), so it may also stand on its own
		// without any condition.
		context.def("Variable.Required").with(
			context.context(Level.M1, new String[]{"Concept", "MetaConcept"})
				.has(new Constraint[]{RuleFactory.component("Variable.Required.When", List.of(new Size(0, 1)), new Annotation[0])})
		);
		// A When part needs both a variable reference (index 0) and a ruleSet resource (index 1),
		// each exactly once.
		context.def("Variable.Required.When").with(
			context.context(Level.M1, new String[]{"Concept", "MetaConcept"})
				.has(new Constraint[]{
					RuleFactory.property("variable", Primitive.REFERENCE, "", 0, Level.M2, List.of(new Size(1, 1), new ReferenceRule(List.of("Measurement", "State", "Feature"))), new Annotation[0]),
					RuleFactory.property("ruleSet", Primitive.RESOURCE, "", 1, Level.M2, List.of(new Size(1, 1)), new Annotation[0])})
		);
		// Empty follows the same pattern as Required: one optional When part with the same two
		// properties.
		context.def("Variable.Empty").with(
			context.context(Level.M1, new String[]{"Concept", "MetaConcept"})
				.has(new Constraint[]{RuleFactory.component("Variable.Empty.When", List.of(new Size(0, 1)), new Annotation[0])})
		);
		context.def("Variable.Empty.When").with(
			context.context(Level.M1, new String[]{"Concept", "MetaConcept"})
				.has(new Constraint[]{
					RuleFactory.property("variable", Primitive.REFERENCE, "", 0, Level.M2, List.of(new Size(1, 1), new ReferenceRule(List.of("Measurement", "State", "Feature"))), new Annotation[0]),
					RuleFactory.property("ruleSet", Primitive.RESOURCE, "", 1, Level.M2, List.of(new Size(1, 1)), new Annotation[0])})
		);
		// Unlike Required and Empty, NotApplicable demands exactly one When part, Size(1, 1), so
		// it cannot be used without a condition.
		context.def("Variable.NotApplicable").with(
			context.context(Level.M1, new String[]{"Concept", "MetaConcept"})
				.has(new Constraint[]{RuleFactory.component("Variable.NotApplicable.When", List.of(new Size(1, 1)), new Annotation[0])})
		);
	}

	/**
	 * Defines NotApplicable.When and the Inside and Feasible rules, including Feasible's two
	 * facets.
	 */
	private static void loadVariablesNotApplicableWhenToFeasible(Garaxia context) {
		// Has the same two properties as the other When defs. Its def sits in this loader, apart
		// from its parent NotApplicable in the previous one.
		context.def("Variable.NotApplicable.When").with(
			context.context(Level.M1, new String[]{"Concept", "MetaConcept"})
				.has(new Constraint[]{
					RuleFactory.property("variable", Primitive.REFERENCE, "", 0, Level.M2, List.of(new Size(1, 1), new ReferenceRule(List.of("Measurement", "State", "Feature"))), new Annotation[0]),
					RuleFactory.property("ruleSet", Primitive.RESOURCE, "", 1, Level.M2, List.of(new Size(1, 1)), new Annotation[0])})
		);
		// Inside takes one geometry RESOURCE.
		context.def("Variable.Inside").with(
			context.context(Level.M1, new String[]{"Concept", "MetaConcept"})
				.has(new Constraint[]{RuleFactory.property("geometry", Primitive.RESOURCE, "", 0, Level.M2, List.of(new Size(1, 1)), new Annotation[0])})
		);
		// Feasible declares its two facets inline. Validation needs one type resource, and
		// NormalProbability needs a mean at index 0 and a deviation at index 1, both DOUBLE. The
		// standalone defs below repeat these properties.
		context.def("Variable.Feasible").with(
			context.context(Level.M1, new String[]{"Concept", "MetaConcept"})
				.has(new Constraint[]{
					RuleFactory.facet("Variable.Feasible.Validation", false, false, new String[0], new String[0]).has(new Constraint[]{RuleFactory.property("type", Primitive.RESOURCE, "Validation", 0, Level.M2, List.of(new Size(1, 1)), new Annotation[0])}),
					RuleFactory.facet("Variable.Feasible.NormalProbability", false, false, new String[0], new String[0])
						.has(new Constraint[]{
							RuleFactory.property("mean", Primitive.DOUBLE, "NormalProbability", 0, Level.M2, List.of(new Size(1, 1)), new Annotation[0]),
							RuleFactory.property("deviation", Primitive.DOUBLE, "NormalProbability", 1, Level.M2, List.of(new Size(1, 1)), new Annotation[0])})})
		);
		// Has to match the inline Validation facet declared on Feasible, including the
		// "Validation" scope argument.
		context.def("Variable.Feasible.Validation").with(
			context.context(Level.M1, new String[]{"Concept", "MetaConcept"})
				.has(new Constraint[]{RuleFactory.property("type", Primitive.RESOURCE, "Validation", 0, Level.M2, List.of(new Size(1, 1)), new Annotation[0])})
		);
		// Has to match the inline NormalProbability facet; mean and deviation keep indexes 0 and 1
		// inside that facet.
		context.def("Variable.Feasible.NormalProbability").with(
			context.context(Level.M1, new String[]{"Concept", "MetaConcept"})
				.has(new Constraint[]{
					RuleFactory.property("mean", Primitive.DOUBLE, "NormalProbability", 0, Level.M2, List.of(new Size(1, 1)), new Annotation[0]),
					RuleFactory.property("deviation", Primitive.DOUBLE, "NormalProbability", 1, Level.M2, List.of(new Size(1, 1)), new Annotation[0])})
		);
	}

	/**
	 * Defines date and consistency rules. Only TemporalConsistency has properties.
	 */
	private static void loadVariablesNoFutureDateToTemporalConsistency(Garaxia context) {
		// NoFutureDate, NoPastDate, Ethical and Consistency are empty defs, usable as marker
		// components.
		context.def("Variable.NoFutureDate").with(
			context.context(Level.M1, new String[]{"Concept", "MetaConcept"})
		);
		context.def("Variable.NoPastDate").with(
			context.context(Level.M1, new String[]{"Concept", "MetaConcept"})
		);
		context.def("Variable.Ethical").with(
			context.context(Level.M1, new String[]{"Concept", "MetaConcept"})
		);
		context.def("Variable.Consistency").with(
			context.context(Level.M1, new String[]{"Concept", "MetaConcept"})
		);
		// dv is a DOUBLE whose DoubleRule spans negative to positive infinity with "%" as its
		// third argument. Its bounds therefore admit any finite value, and only the "%" argument
		// adds anything beyond the type. dt at index 1 is a LONG.
		context.def("Variable.TemporalConsistency").with(
			context.context(Level.M1, new String[]{"Concept", "MetaConcept"})
				.has(new Constraint[]{
					RuleFactory.property("dv", Primitive.DOUBLE, "", 0, Level.M2, List.of(new Size(1, 1), new DoubleRule(Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY, "%")), new Annotation[0]),
					RuleFactory.property("dt", Primitive.LONG, "", 1, Level.M2, List.of(new Size(1, 1)), new Annotation[0])})
		);
	}

	/**
	 * Defines Coherence, the period rules Period, Periodicity and Decay, and Retention.
	 */
	private static void loadVariablesCoherenceToRetention(Garaxia context) {
		// Coherence takes the same variable reference and ruleSet pair as the When defs, but sits
		// directly on a variable instead of inside a conditional rule.
		context.def("Variable.Coherence").with(
			context.context(Level.M1, new String[]{"Concept", "MetaConcept"})
				.has(new Constraint[]{
					RuleFactory.property("variable", Primitive.REFERENCE, "", 0, Level.M2, List.of(new Size(1, 1), new ReferenceRule(List.of("Measurement", "State", "Feature"))), new Annotation[0]),
					RuleFactory.property("ruleSet", Primitive.RESOURCE, "", 1, Level.M2, List.of(new Size(1, 1)), new Annotation[0])})
		);
		// Period takes INTEGER min and max, each exactly once.
		context.def("Variable.Period").with(
			context.context(Level.M1, new String[]{"Concept", "MetaConcept"})
				.has(new Constraint[]{
					RuleFactory.property("min", Primitive.INTEGER, "", 0, Level.M2, List.of(new Size(1, 1)), new Annotation[0]),
					RuleFactory.property("max", Primitive.INTEGER, "", 1, Level.M2, List.of(new Size(1, 1)), new Annotation[0])})
		);
		// period is a single WORD with no WordRule, so any word is accepted, unlike Monotonicity's
		// fixed choice.
		context.def("Variable.Periodicity").with(
			context.context(Level.M1, new String[]{"Concept", "MetaConcept"})
				.has(new Constraint[]{RuleFactory.property("period", Primitive.WORD, "", 0, Level.M2, List.of(new Size(1, 1)), new Annotation[0])})
		);
		// Decay carries only a max INTEGER.
		context.def("Variable.Decay").with(
			context.context(Level.M1, new String[]{"Concept", "MetaConcept"})
				.has(new Constraint[]{RuleFactory.property("max", Primitive.INTEGER, "", 0, Level.M2, List.of(new Size(1, 1)), new Annotation[0])})
		);
		// Retention has no constraints.
		context.def("Variable.Retention").with(
			context.context(Level.M1, new String[]{"Concept", "MetaConcept"})
		);
	}

	/**
	 * Defines the last four Variable rules and then Feature, which lists all of them as
	 * components.
	 */
	private static void loadVariablesMonotonicityToIntegrityAndFeature(Garaxia context) {
		// criterion is exactly one WORD, and the WordRule limits it to Ascending or Descending.
		context.def("Variable.Monotonicity").with(
			context.context(Level.M1, new String[]{"Concept", "MetaConcept"})
				.has(new Constraint[]{RuleFactory.property("criterion", Primitive.WORD, "", 0, Level.M2, List.of(new Size(1, 1), new WordRule(List.of("Ascending", "Descending"))), new Annotation[0])})
		);
		// Persistence's dt is a LONG, the same primitive as TemporalConsistency's dt.
		context.def("Variable.Persistence").with(
			context.context(Level.M1, new String[]{"Concept", "MetaConcept"})
				.has(new Constraint[]{RuleFactory.property("dt", Primitive.LONG, "", 0, Level.M2, List.of(new Size(1, 1)), new Annotation[0])})
		);
		// from is a single reference limited to State. It is the only ReferenceRule here that
		// targets State alone.
		context.def("Variable.Transition").with(
			context.context(Level.M1, new String[]{"Concept", "MetaConcept"})
				.has(new Constraint[]{RuleFactory.property("from", Primitive.REFERENCE, "", 0, Level.M2, List.of(new Size(1, 1), new ReferenceRule(List.of("State"))), new Annotation[0])})
		);
		// Integrity has no constraints.
		context.def("Variable.Integrity").with(
			context.context(Level.M1, new String[]{"Concept", "MetaConcept"})
		);
		// Feature lists 32 Variable components, each repeatable. Measurement and State list the
		// same 32 in the same order, so a new Variable def needs a component entry in all three.
		// hint takes index 0 although it follows the components, since components do not count
		// toward property indexes. Of the seven facets, only Category and Reference carry
		// properties, declared inline and again in their own defs.
		context.def("Feature").with(
			context.context(Level.M1, new String[]{"Concept", "MetaConcept"})
				.has(new Constraint[]{
					RuleFactory.component("Variable.Unique", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Variable.Format", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Variable.FixedLength", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Variable.Length", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Variable.Encoding", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Variable.Normalization", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Variable.Pattern", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Variable.Precision", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Variable.Unit", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Variable.Min", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Variable.Max", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Variable.Scale", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Variable.Concordance", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Variable.Required", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Variable.Empty", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Variable.NotApplicable", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Variable.Inside", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Variable.Feasible", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Variable.NoFutureDate", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Variable.NoPastDate", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Variable.Ethical", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Variable.Consistency", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Variable.TemporalConsistency", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Variable.Coherence", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Variable.Period", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Variable.Periodicity", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Variable.Decay", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Variable.Retention", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Variable.Monotonicity", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Variable.Persistence", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Variable.Transition", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Variable.Integrity", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.property("hint", Primitive.STRING, "", 0, Level.M2, List.of(new Size(0, 1)), new Annotation[0]),
					RuleFactory.facet("Feature.GeoLocation", false, false, new String[0], new String[0]),
					RuleFactory.facet("Feature.Text", false, false, new String[0], new String[0]),
					RuleFactory.facet("Feature.Identifier", false, false, new String[0], new String[0]),
					RuleFactory.facet("Feature.Numeric", false, false, new String[0], new String[0]),
					RuleFactory.facet("Feature.Date", false, false, new String[0], new String[0]),
					RuleFactory.facet("Feature.Category", false, false, new String[0], new String[0]).has(new Constraint[]{RuleFactory.property("categorization", Primitive.RESOURCE, "Category", 0, Level.M2, List.of(new Size(1, 1)), new Annotation[0])}),
					RuleFactory.facet("Feature.Reference", false, false, new String[0], new String[0])
						.has(new Constraint[]{RuleFactory.property("subject", Primitive.REFERENCE, "Reference", 0, Level.M2, List.of(new Size(1, 1), new ReferenceRule(List.of("Subject"))), new Annotation[0])})})
		);
	}

	/**
	 * Defines the five Feature facets that have no properties.
	 */
	private static void loadPlainFeatureFacets(Garaxia context) {
		// GeoLocation, Text, Identifier, Numeric and Date only mark a Feature's kind; the Feature
		// rule gives them no added properties.
		context.def("Feature.GeoLocation").with(
			context.context(Level.M1, new String[]{"Concept", "MetaConcept"})
		);
		context.def("Feature.Text").with(
			context.context(Level.M1, new String[]{"Concept", "MetaConcept"})
		);
		context.def("Feature.Identifier").with(
			context.context(Level.M1, new String[]{"Concept", "MetaConcept"})
		);
		context.def("Feature.Numeric").with(
			context.context(Level.M1, new String[]{"Concept", "MetaConcept"})
		);
		context.def("Feature.Date").with(
			context.context(Level.M1, new String[]{"Concept", "MetaConcept"})
		);
	}

	/**
	 * Defines the Category and Reference facets with their properties, then Measurement with its
	 * Vector facet, then State.
	 */
	private static void loadFeatureFacetsWithPropertiesMeasurementAndState(Garaxia context) {
		// categorization is scoped to "Category" and has to match the inline copy on Feature's
		// Category facet.
		context.def("Feature.Category").with(
			context.context(Level.M1, new String[]{"Concept", "MetaConcept"})
				.has(new Constraint[]{RuleFactory.property("categorization", Primitive.RESOURCE, "Category", 0, Level.M2, List.of(new Size(1, 1)), new Annotation[0])})
		);
		// The Reference facet's subject points only at Subject, so a feature of this kind links to
		// another subject and not to a variable.
		context.def("Feature.Reference").with(
			context.context(Level.M1, new String[]{"Concept", "MetaConcept"})
				.has(new Constraint[]{RuleFactory.property("subject", Primitive.REFERENCE, "Reference", 0, Level.M2, List.of(new Size(1, 1), new ReferenceRule(List.of("Subject"))), new Annotation[0])})
		);
		// Measurement repeats Feature's 32 Variable components and optional hint. Its only facet
		// is Vector, which requires one or more dimensions strings, Size(1, Integer.MAX_VALUE).
		context.def("Measurement").with(
			context.context(Level.M1, new String[]{"Concept", "MetaConcept"})
				.has(new Constraint[]{
					RuleFactory.component("Variable.Unique", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Variable.Format", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Variable.FixedLength", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Variable.Length", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Variable.Encoding", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Variable.Normalization", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Variable.Pattern", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Variable.Precision", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Variable.Unit", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Variable.Min", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Variable.Max", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Variable.Scale", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Variable.Concordance", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Variable.Required", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Variable.Empty", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Variable.NotApplicable", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Variable.Inside", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Variable.Feasible", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Variable.NoFutureDate", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Variable.NoPastDate", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Variable.Ethical", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Variable.Consistency", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Variable.TemporalConsistency", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Variable.Coherence", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Variable.Period", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Variable.Periodicity", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Variable.Decay", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Variable.Retention", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Variable.Monotonicity", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Variable.Persistence", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Variable.Transition", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Variable.Integrity", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.property("hint", Primitive.STRING, "", 0, Level.M2, List.of(new Size(0, 1)), new Annotation[0]),
					RuleFactory.facet("Measurement.Vector", false, false, new String[0], new String[0]).has(new Constraint[]{RuleFactory.property("dimensions", Primitive.STRING, "Vector", 0, Level.M2, List.of(new Size(1, Integer.MAX_VALUE)), new Annotation[0])})})
		);
		// Has to stay identical to the inline Vector facet on Measurement, including the "Vector"
		// scope argument.
		context.def("Measurement.Vector").with(
			context.context(Level.M1, new String[]{"Concept", "MetaConcept"})
				.has(new Constraint[]{RuleFactory.property("dimensions", Primitive.STRING, "Vector", 0, Level.M2, List.of(new Size(1, Integer.MAX_VALUE)), new Annotation[0])})
		);
		// State repeats the 32 Variable components and adds State.Domain exactly once, Size(1, 1),
		// and State.Default at most once, Size(0, 1). It has no facets, and its hint comes last.
		context.def("State").with(
			context.context(Level.M1, new String[]{"Concept", "MetaConcept"})
				.has(new Constraint[]{
					RuleFactory.component("Variable.Unique", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Variable.Format", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Variable.FixedLength", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Variable.Length", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Variable.Encoding", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Variable.Normalization", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Variable.Pattern", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Variable.Precision", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Variable.Unit", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Variable.Min", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Variable.Max", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Variable.Scale", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Variable.Concordance", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Variable.Required", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Variable.Empty", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Variable.NotApplicable", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Variable.Inside", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Variable.Feasible", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Variable.NoFutureDate", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Variable.NoPastDate", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Variable.Ethical", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Variable.Consistency", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Variable.TemporalConsistency", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Variable.Coherence", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Variable.Period", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Variable.Periodicity", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Variable.Decay", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Variable.Retention", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Variable.Monotonicity", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Variable.Persistence", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Variable.Transition", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("Variable.Integrity", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0]),
					RuleFactory.component("State.Domain", List.of(new Size(1, 1)), new Annotation[0]),
					RuleFactory.component("State.Default", List.of(new Size(0, 1)), new Annotation[0]),
					RuleFactory.property("hint", Primitive.STRING, "", 0, Level.M2, List.of(new Size(0, 1)), new Annotation[0])})
		);
	}

	/**
	 * Defines the two State-only parts: the allowed categories and an optional default.
	 */
	private static void loadStateDomainAndDefault(Garaxia context) {
		// categories needs at least one STRING value.
		context.def("State.Domain").with(
			context.context(Level.M1, new String[]{"Concept", "MetaConcept"})
				.has(new Constraint[]{RuleFactory.property("categories", Primitive.STRING, "", 0, Level.M2, List.of(new Size(1, Integer.MAX_VALUE)), new Annotation[0])})
		);
		// category is a single STRING. No rule here checks that it is one of the Domain's
		// categories.
		context.def("State.Default").with(
			context.context(Level.M1, new String[]{"Concept", "MetaConcept"})
				.has(new Constraint[]{RuleFactory.property("category", Primitive.STRING, "", 0, Level.M2, List.of(new Size(1, 1)), new Annotation[0])})
		);
	}

	/**
	 * Defines Concept, the one def here that is not itself typed as a Concept.
	 */
	private static void loadConcept(Garaxia context) {
		// Its context lists only "MetaConcept", whereas every other def here lists "Concept" and
		// "MetaConcept". Its single component rule names Concept itself, so concepts can nest to
		// any depth and in any number.
		context.def("Concept").with(
			context.context(Level.M1, new String[]{"MetaConcept"})
				.has(new Constraint[]{RuleFactory.component("Concept", List.of(new Size(0, Integer.MAX_VALUE)), new Annotation[0])})
		);
	}

	@Override
	public String languageName() {
		// Names the language as "Garaxia", the same as the class name.
		return "Garaxia";
	}

	@Override
	public Locale locale() {
		// Reports a fixed English locale no matter what locale the system default uses.
		return Locale.ENGLISH;
	}

	/**
	 * Returns the cached model on every call after the first successful read, and returns null
	 * when a read fails.
	 */
	@Override
	public MogramRoot model() {
		// The try covers both the cache check and the read, so an IOException or
		// ClassNotFoundException from either stream reaches the same catch.
		try {
			if (model != null) return model;
			// The read result is cast to Model, stored in the cache and returned in one
			// expression, so a successful first call and every later call return the same object.
			// Both streams are closed once the read ends, whether it succeeds or fails.
			try (InputStream resource = getClass().getResourceAsStream("/tara/dsl/garaxia-1.0.3.obj"); ObjectInputStream stream = new ObjectInputStream(resource)) {
				return model = (Model) stream.readObject();
			}
		} catch (IOException | ClassNotFoundException e) {
			// Prints only the exception message to standard error, without the stack trace.
			// Control then falls through to return null. Because model was never assigned, the
			// next call tries the read again.
			System.err.println(e.getMessage());
		}
		return null;
	}

	@Override
	public String metaLanguage() {
		// Names "Meta" as the language this one is defined against.
		return "Meta";
	}
}
