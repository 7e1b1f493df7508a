package io.intino.tara.model;

/**
 * Stands in for the io.intino.tara library: the root of a model.
 */
public interface MogramRoot {
}
