/*
 * Stores a supply value for every grid cell in a Repast GridValueLayer. Writing a double through
 * set passes it through Supply.valueOf and then tells the registered layer listeners about the
 * write. Layers built by the convenience constructors use the configured area dimensions and the
 * name SupplyAllCellsGridVL unless a name is given.
 */
package valsavik.types.impl;

import valsavik.common.LayerEvent;
import valsavik.common.LayerListener;
import valsavik.common.StringUtils;
import valsavik.mainctrl.config.ConfManager;
import valsavik.mainctrl.config.MiscConf;
import valsavik.types.ISupply;
import valsavik.types.ISupplyAllCells;

import java.util.Collection;

import repast.simphony.valueLayer.GridValueLayer;

public class SupplyAllCells extends AbstractAllCells<ISupply> implements ISupplyAllCells {

	/**
	 * This is read once, when the class loads, so every layer these constructors build has the
	 * same configured size.
	 */
	private static int[] dimensions = ConfManager.MISCCONF.getConfig(MiscConf.class).areaParameters.getDims();

	private static final String NAME = "SupplyAllCellsGridVL";

	public SupplyAllCells(GridValueLayer layer) {
		super(layer);
	}

	public SupplyAllCells(Supply bounded, String... name) {
		// GridValueLayer takes the given value as the default for every cell, and true makes the
		// layer dense.
		super(new GridValueLayer(StringUtils.firstOrDefault(NAME, name), bounded.value(), true, dimensions));
	}

	public SupplyAllCells(Double value, String... name) {
		super(new GridValueLayer(StringUtils.firstOrDefault(NAME, name), Supply.valueOf(value), true, dimensions));
	}

	/**
	 * When no value is given, every cell starts at Supply.MIN.
	 */
	public SupplyAllCells(String... name) {
		super(new GridValueLayer(StringUtils.firstOrDefault(NAME, name), Supply.MIN.doubleValue(), true, dimensions));
	}

	@Override
	public void set(ISupply value, int... coordinate) {
		super.set(value.value(), coordinate);
	}

	@Override
	public void set(double value, int... coordinate) {
		// A failed write still sends an event, marked OBJECT_INVALID instead of OBJECT_ADDED. The
		// error is printed, not rethrown, so the caller never sees it.
		try {
			super.set(Supply.valueOf(value), coordinate);
			layerEventOccurred(new LayerEvent(this, value, LayerEvent.OBJECT_ADDED));
		} catch (Throwable e) {
			layerEventOccurred(new LayerEvent(this, value, LayerEvent.OBJECT_INVALID));
			e.printStackTrace();
		}
	}

	@Override
	public void layerEventOccurred(LayerEvent<ISupply> evt) {
		// Passes the event to each listener in the order the collection gives them.
		Collection<LayerListener<ISupply>> listeners = getLayerListeners();
		for (LayerListener<ISupply> layerListener : listeners) {
			layerListener.layerEventOccurred(evt);
		}
	}
}
