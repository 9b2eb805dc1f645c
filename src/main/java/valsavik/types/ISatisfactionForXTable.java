/*
 * Map contract from keys of any type E to ISatisfaction values, adding nothing else.
 */
package valsavik.types;

import java.util.Map;

public interface ISatisfactionForXTable<E> extends Map<E, ISatisfaction> {}
