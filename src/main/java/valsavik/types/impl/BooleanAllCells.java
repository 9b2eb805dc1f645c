/*
 * Stores a boolean per grid cell as the numbers of DatatypeBoundaries.Boolean_TRUE and
 * Boolean_FALSE, which are 1 and 0. The numeric setter writes only those two numbers, reporting
 * OBJECT_ADDED, and for any other number leaves the cell unchanged and reports OBJECT_INVALID.
 */
package valsavik.types.impl;

import valsavik.common.LayerEvent;
import valsavik.data.DatatypeBoundaries;
import valsavik.types.IBooleanAllCells;

import repast.simphony.valueLayer.GridValueLayer;

/**
 * True and false stored as 1 and 0; any other value is refused.
 */
public class BooleanAllCells extends AbstractAllCells<Boolean> implements IBooleanAllCells {

	public BooleanAllCells(GridValueLayer layer) {
		super(layer);
	}

	@Override
	public void set(Boolean value, int... coordinate) {
		// A super call never dispatches back to this class's override, so this path writes
		// straight to the grid layer with no check and no event.
		super.set(DatatypeBoundaries.valueOf(value).doubleValue(), coordinate);
	}

	@Override
	public void set(double value, int... coordinate) {
		// The comparison is exact, so 0.5 is refused, and NaN fails both tests and is refused too.
		if (value == DatatypeBoundaries.Boolean_TRUE.value().doubleValue()
				|| value == DatatypeBoundaries.Boolean_FALSE.value().doubleValue()) {
			super.set(value, coordinate);
			layerEventOccurred(new LayerEvent<Boolean>(this, value, LayerEvent.OBJECT_ADDED));
		} else {
			layerEventOccurred(new LayerEvent<Boolean>(this, value, LayerEvent.OBJECT_INVALID));
		}
	}
}
