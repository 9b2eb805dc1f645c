/*
 * Map contract from keys of any type E to IPressure values, adding no methods.
 */
package valsavik.types;

import java.util.Map;

public interface IPressureForXTable<E>  extends Map<E, IPressure> {}
