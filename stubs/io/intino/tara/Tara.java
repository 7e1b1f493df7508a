package io.intino.tara;

import io.intino.tara.language.semantics.Constraint;
import io.intino.tara.model.Level;
import io.intino.tara.model.MogramRoot;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stands in for the io.intino.tara library: a language files each of its definitions, a context
 * of constraints, in a catalog under the definition's name.
 */
public abstract class Tara {
	private final Map<String, Context> catalog = new HashMap<>();

	public Definition def(String name) {
		return context -> catalog.put(name, context);
	}

	public Context context(Level level, String[] types) {
		return new Context(level, types, new ArrayList<>());
	}

	/**
	 * The context filed under a definition's name, or null when the language has none.
	 */
	public Context catalog(String name) {
		return catalog.get(name);
	}

	public abstract String languageName();

	public abstract Locale locale();

	public abstract MogramRoot model();

	public abstract String metaLanguage();

	public interface Definition {
		void with(Context context);
	}

	public record Context(Level level, String[] types, List<Constraint> constraints) {
		public Context has(Constraint[] constraints) {
			this.constraints.addAll(List.of(constraints));
			return this;
		}
	}
}
