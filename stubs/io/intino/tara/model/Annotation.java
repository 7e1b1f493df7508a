package io.intino.tara.model;

/**
 * Stands in for the io.intino.tara library: the annotations of a rule; the language uses none.
 */
public enum Annotation {
}
