/*
 * Keeps one household-number value per grid cell in a Repast GridValueLayer sized from the
 * configured area dimensions. Constructors either adopt an existing layer or create a new one
 * filled with a single starting value. Each write passes through HouseholdNumber.valueOf before
 * reaching the base class and is announced to the registered layer listeners as an added or
 * invalid event.
 */
package valsavik.types.impl;

import valsavik.common.LayerEvent;
import valsavik.common.LayerListener;
import valsavik.common.StringUtils;
import valsavik.mainctrl.config.ConfManager;
import valsavik.mainctrl.config.MiscConf;
import valsavik.types.IHouseholdNumber;
import valsavik.types.IHouseholdNumberAllCells;

import java.util.Collection;

import repast.simphony.valueLayer.GridValueLayer;

public class HouseholdNumberAllCells extends AbstractAllCells <IHouseholdNumber> implements IHouseholdNumberAllCells {

	/**
	 * Read once when the class loads, so every layer built here uses the grid size configured at
	 * that moment.
	 */
	private static int[] dimensions = ConfManager.MISCCONF.getConfig(MiscConf.class).areaParameters.getDims();
	
	private static final String NAME = "HouseholdNumberAllCellsGridVL";
	
	public HouseholdNumberAllCells(GridValueLayer layer) {
		super(layer);
	}

	public HouseholdNumberAllCells(HouseholdNumber bounded, String... name ) {
		// The first supplied name is used, and with no name argument the layer is called NAME.
		super(new GridValueLayer(StringUtils.firstOrDefault(NAME, name), bounded.value(),
				true, dimensions));
	}
	
	public HouseholdNumberAllCells(Double value, String... name ) {
		super(new GridValueLayer(StringUtils.firstOrDefault(NAME, name), HouseholdNumber.valueOf(value),
				true, dimensions));
	}

	/**
	 * Every cell starts at HouseholdNumber.MIN.
	 */
	public HouseholdNumberAllCells(String... name ) {
		super(new GridValueLayer(StringUtils.firstOrDefault(NAME, name), HouseholdNumber.MIN.doubleValue(),
				true, dimensions));
	}

	@Override
	public void set(IHouseholdNumber value, int... coordinate) {
		// Unwraps the typed value to a double and passes it to the base class with the same
		// coordinates.
		super.set(value.value(), coordinate);
	}

	@Override
	public void set(double value, int... coordinate) {
		try {
			// The cell receives the converted value, while both events below carry the raw
			// argument.
			super.set(HouseholdNumber.valueOf(value), coordinate);
			// If a listener throws here, the catch also sends OBJECT_INVALID although the cell was
			// already written.
			layerEventOccurred(new LayerEvent(this, value, LayerEvent.OBJECT_ADDED));
		} catch (Throwable e) {
			// Any Throwable from the conversion or the write ends here: it is reported and
			// printed, and the method returns normally unless a listener throws again on this
			// event.
			layerEventOccurred(new LayerEvent(this, value, LayerEvent.OBJECT_INVALID));
			e.printStackTrace();
		}
	}
	
	@Override
	public void layerEventOccurred(LayerEvent<IHouseholdNumber> evt) {
		Collection<LayerListener<IHouseholdNumber>> listeners = getLayerListeners();
		for (LayerListener<IHouseholdNumber> layerListener : listeners) {
			// Listeners run in the collection's iteration order, and an exception from one skips
			// the rest and reaches the caller.
			layerListener.layerEventOccurred(evt);
		}
	}
}
