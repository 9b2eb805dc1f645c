package valsavik.types.impl;

import valsavik.types.IPressure;
import valsavik.types.IPressureForXTable;

import java.util.Map;

/**
 * Generic Pressure data structure <br>
 *  
 * @param <K> - key type
 */
public class PressureForXTable<K>  extends AbstractMapAdapter<K, IPressure> implements IPressureForXTable<K> {

	/**
	 * Both constructors only delegate, so map behaviour comes entirely from AbstractMapAdapter.
	 */
	public PressureForXTable() { super(); } 
	public PressureForXTable(Map<K, IPressure> map) { super(map); }
	
}
