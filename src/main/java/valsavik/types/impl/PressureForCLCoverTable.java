/*
 * Map from CLCover keys to IPressure values whose behaviour all comes from AbstractMapAdapter;
 * both constructors only forward to it.
 */
package valsavik.types.impl;

import valsavik.data.CLCover;
import valsavik.types.IPressure;
import valsavik.types.IPressureForCLCoverTable;

import java.util.Map;

public class PressureForCLCoverTable extends AbstractMapAdapter<CLCover, IPressure> implements IPressureForCLCoverTable {

	public PressureForCLCoverTable() { super(); }
	public PressureForCLCoverTable(Map<CLCover, IPressure> map) { super(map); }

}
