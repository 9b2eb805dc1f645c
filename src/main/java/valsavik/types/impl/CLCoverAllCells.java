package valsavik.types.impl;

import valsavik.common.LayerEvent;
import valsavik.data.CLCover;
import valsavik.types.ICLCoverAllCells;

import repast.simphony.valueLayer.GridValueLayer;

/**
 * A land cover per cell, stored as its code; a code of no land cover is refused.
 */
public class CLCoverAllCells extends AbstractAllCells<CLCover> implements ICLCoverAllCells {

	public CLCoverAllCells(GridValueLayer layer) {
		super(layer);
	}

	@Override
	public void set(CLCover value, int... coordinate) {
		super.set(value.value(), coordinate);
	}

	@Override
	public void set(double value, int... coordinate) {
		CLCover cover = CLCover.valueOf(value);
		if (cover != null) {
			super.set(cover.value(), coordinate);
			layerEventOccurred(new LayerEvent<CLCover>(this, value, LayerEvent.OBJECT_ADDED));
		} else {
			layerEventOccurred(new LayerEvent<CLCover>(this, value, LayerEvent.OBJECT_INVALID));
		}
	}
}
