/*
 * Keeps one land price index per grid cell in a Repast GridValueLayer sized from the configured
 * area dimensions, either wrapping a given layer or creating one filled with a starting value.
 * Writes go through PriceIndex.valueOf(value, false) before reaching the base class and are
 * reported to the registered listeners. Unlike its sibling classes, this class ends the whole
 * process when a write fails.
 */
package valsavik.types.impl;

import valsavik.common.LayerEvent;
import valsavik.common.LayerListener;
import valsavik.common.StringUtils;
import valsavik.mainctrl.config.ConfManager;
import valsavik.mainctrl.config.MiscConf;
import valsavik.types.ILandPriceIndexAllCells;
import valsavik.types.IPriceIndex;

import java.util.Collection;

import org.apache.log4j.Logger;

import repast.simphony.valueLayer.GridValueLayer;

public class LandPriceIndexAllCells extends AbstractAllCells <IPriceIndex> implements ILandPriceIndexAllCells {

	/**
	 * Read once when the class loads, so every layer built here uses the grid size configured at
	 * that moment.
	 */
	private static int[] dimensions = ConfManager.MISCCONF.getConfig(MiscConf.class).areaParameters.getDims();
	
	private static final String NAME = "LandPriceIndexAllCellsGridVL";
	
	private static final Logger log = Logger.getLogger(LandPriceIndexAllCells.class);
	
	public LandPriceIndexAllCells(GridValueLayer layer) {
		super(layer);
	}

	public LandPriceIndexAllCells(PriceIndex bounded, String... name ) {
		// The first supplied name is used, and with no name argument the layer is called NAME.
		super(new GridValueLayer(StringUtils.firstOrDefault(NAME, name), bounded.value(),
				true, dimensions));
	}
	
	public LandPriceIndexAllCells(Double value, String... name ) {
		super(new GridValueLayer(StringUtils.firstOrDefault(NAME, name), PriceIndex.valueOf(value),
				true, dimensions));
	}

	/**
	 * Every cell starts at PriceIndex.MIN.
	 */
	public LandPriceIndexAllCells(String... name ) {
		super(new GridValueLayer(StringUtils.firstOrDefault(NAME, name), PriceIndex.MIN.doubleValue(),
				true, dimensions));
	}

	@Override
	public void set(IPriceIndex value, int... coordinate) {
		// Unwraps the typed value to a double and passes it to the base class with the same
		// coordinates.
		super.set(value.value(), coordinate);
	}

	@Override
	public void set(double value, int... coordinate) {
		try {
			// The cell receives the converted value, while the events carry the raw argument; the
			// initial fill in the Double constructor uses the one-argument valueOf instead.
			super.set(PriceIndex.valueOf(value, false), coordinate);
			// A listener throwing on this event also triggers the exit path, even though the cell
			// was already written.
			layerEventOccurred(new LayerEvent(this, value, LayerEvent.OBJECT_ADDED));
		} catch (Throwable e) {
			layerEventOccurred(new LayerEvent(this, value, LayerEvent.OBJECT_INVALID));
			e.printStackTrace();
			// After the listeners are told and the trace is printed, the JVM stops with status 12,
			// so no caller code runs after a failed write.
			System.exit(12);
		}
	}
	
	@Override
	public void layerEventOccurred(LayerEvent<IPriceIndex> evt) {
		Collection<LayerListener<IPriceIndex>> listeners = getLayerListeners();
		for (LayerListener<IPriceIndex> layerListener : listeners) {
			// Listeners run in iteration order, and one that throws stops the others and
			// propagates to set.
			layerListener.layerEventOccurred(evt);
		}
	}
}
