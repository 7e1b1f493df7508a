package host;

import io.intino.tara.Tara;
import io.intino.tara.language.semantics.Constraint;
import io.intino.tara.model.Mogram;
import io.intino.tara.model.MogramRoot;
import io.intino.tara.processors.model.Model;
import tara.dsl.Garaxia;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Stands in for the program that loads a language and checks models written in it: it loads
 * Garaxia and checks a small sample model.
 */
public class ModelChecker {
	/**
	 * Checks the element against the definition filed under its type, then each of its components
	 * in turn, and gives every finding.
	 */
	public static List<String> check(Tara language, Mogram element) {
		List<String> findings = new ArrayList<>();
		check(language, element, findings);
		return findings;
	}

	private static void check(Tara language, Mogram element, List<String> findings) {
		Tara.Context context = language.catalog(element.type());
		if (context == null) {
			findings.add(element + ": type has no definition");
			return;
		}
		context.constraints().forEach(constraint -> constraint.check(element, findings));
		Set<String> declared = context.constraints().stream().map(Constraint::name).collect(Collectors.toSet());
		Stream.of(element.components().stream().map(Mogram::type), element.values().keySet().stream(), element.facets().keySet().stream())
			.flatMap(names -> names).filter(name -> !declared.contains(name))
			.forEach(name -> findings.add(element + ": " + name + " is not declared"));
		element.components().forEach(component -> check(language, component, findings));
	}

	public static void main(String[] args) {
		Garaxia garaxia = new Garaxia();
		System.out.println(garaxia.languageName() + ", locale " + garaxia.locale() + ", meta language " + garaxia.metaLanguage());
		MogramRoot read = garaxia.model();
		System.out.println(read != null ? "model() read " + read + " from the classpath" : "model() read nothing");
		Mogram state = new Mogram("State", "level").add(new Mogram("State.Domain", "levels").set("categories", "low", "high"));
		Mogram feature = new Mogram("Feature", "surname")
			.add(new Mogram("Variable.Length", "length").set("min", 1).set("max", 40),
				new Mogram("Variable.Normalization", "normalized").set("criteria", "TitleCase", "NoInnerSpaces"),
				new Mogram("Variable.Monotonicity", "order").set("criterion", "Sideways"));
		Mogram model = new Model().add(new Mogram("Scope", "clinic").add(new Mogram("Subject", "patient").add(feature, state)));
		List<String> findings = check(garaxia, model);
		findings.forEach(System.out::println);
		System.out.println(findings.isEmpty() ? "The model has no findings." : findings.size() + " finding(s).");
	}
}
