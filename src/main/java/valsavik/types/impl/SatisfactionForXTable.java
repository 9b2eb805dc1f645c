/*
 * Maps keys of type K to ISatisfaction values; AbstractMapAdapter supplies all behaviour, and both
 * constructors just delegate to it.
 */
package valsavik.types.impl;

import valsavik.types.ISatisfaction;
import valsavik.types.ISatisfactionForXTable;

import java.util.Map;

public class SatisfactionForXTable<K> extends AbstractMapAdapter<K, ISatisfaction> implements ISatisfactionForXTable<K> {
	
	public SatisfactionForXTable() { super(); }
	public SatisfactionForXTable(Map<K, ISatisfaction> map) { super(map); }

}
