package valsavik.types.impl;

import valsavik.common.DefaultLayer;
import valsavik.common.LayerEvent;
import valsavik.types.ICompositeAllCells;

import repast.simphony.space.Dimensions;
import repast.simphony.valueLayer.GridValueLayer;

/**
 * A layer of values of type T over the grid, kept in the wrapped GridValueLayer. Subclasses guard
 * the values they store and tell the listeners through layerEventOccurred.
 */
public abstract class AbstractAllCells<T> extends DefaultLayer<T> implements ICompositeAllCells<T> {

	private final GridValueLayer layer;

	public AbstractAllCells(GridValueLayer layer) {
		this.layer = layer;
	}

	@Override
	public void set(double value, int... coordinate) {
		layer.set(value, coordinate);
	}

	@Override
	public double get(double... coordinate) {
		return layer.get(coordinate);
	}

	@Override
	public Dimensions getDimensions() {
		return layer.getDimensions();
	}

	@Override
	public String getName() {
		return layer.getName();
	}

	/**
	 * Every cell then holds NaN: no data.
	 */
	@Override
	public void clear() {
		for (int x = 0; x < getDimensions().getWidth(); x++) {
			for (int y = 0; y < getDimensions().getHeight(); y++) {
				layer.set(Double.NaN, x, y);
			}
		}
	}

	public void layerEventOccurred(LayerEvent<T> evt) {
		fireLayerEvent(evt);
	}
}
