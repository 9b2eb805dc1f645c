/*
 * Keeps floor space per grid cell. The numeric setter lets Space.valueOf take the value, writes it
 * and reports OBJECT_ADDED; anything thrown reports OBJECT_INVALID instead.
 */
package valsavik.types.impl;

import valsavik.common.LayerEvent;
import valsavik.types.IFloorSpaceAllCells;
import valsavik.types.ISpace;

import repast.simphony.valueLayer.GridValueLayer;

/**
 * Floor space per cell, guarded by Space on assignment.
 */
public class FloorSpaceAllCells extends AbstractAllCells<ISpace> implements IFloorSpaceAllCells {

	public FloorSpaceAllCells(GridValueLayer layer) {
		super(layer);
	}

	@Override
	public void set(ISpace value, int... coordinate) {
		// The super call goes straight to the grid layer, skipping the numeric setter's check and
		// its event.
		super.set(value.value(), coordinate);
	}

	@Override
	public void set(double value, int... coordinate) {
		try {
			super.set(Space.valueOf(value), coordinate);
			layerEventOccurred(new LayerEvent<ISpace>(this, value, LayerEvent.OBJECT_ADDED));
		} catch (Throwable e) {
			// Also reached when a listener throws on OBJECT_ADDED, after the value was already
			// written.
			layerEventOccurred(new LayerEvent<ISpace>(this, value, LayerEvent.OBJECT_INVALID));
		}
	}
}
