/*
 * Checks the all-cells value layers and the collection adapters. Guarded setters notify listeners
 * with OBJECT_ADDED for an accepted value and OBJECT_INVALID for a refused one, leaving the cell
 * unchanged. Typed layers bound their values, clear leaves NaN, and a removed listener is not
 * called again. The adapters write through to the map they wrap, refuse a duplicate proposal and
 * keep distinct business types per cell.
 */
package valsavik.types.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import valsavik.SampleRun;
import valsavik.common.LayerEvent;
import valsavik.common.LayerListener;
import valsavik.data.Businesstypes;
import valsavik.data.CLCover;
import valsavik.types.IPressure;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import repast.simphony.space.grid.GridPoint;
import repast.simphony.valueLayer.GridValueLayer;

public class AllCellsTest {

	@BeforeClass
	public static void sampleArea() throws Throwable {
		SampleRun.start();
	}

	/**
	 * Attaches a listener that records the kind of each event and checks that the event names this
	 * layer; the returned list fills as events arrive.
	 */
	private static <T> List<Integer> listen(AbstractAllCells<T> layer) {
		List<Integer> kinds = new ArrayList<Integer>();
		layer.addLayerListener(new LayerListener<T>() {
			public void layerEventOccurred(LayerEvent<T> evt) {
				assertSame(layer, evt.getLayer());
				kinds.add(evt.getKind());
			}
		});
		return kinds;
	}

	@Test
	public void guardedSetTellsTheListeners() {
		BooleanAllCells flags = new BooleanAllCells(new GridValueLayer("flags", 0, true, 2, 2));
		List<Integer> kinds = listen(flags);
		// set takes the value first, then the coordinates. Value 1 at (1, 0) is accepted, while
		// value 2 at (0, 1) is refused and that cell keeps its fill of 0.
		flags.set(1, 1, 0);
		flags.set(2, 0, 1);
		assertEquals(1, flags.get(1, 0), 0);
		assertEquals(0, flags.get(0, 1), 0);
		assertEquals(List.of(LayerEvent.OBJECT_ADDED, LayerEvent.OBJECT_INVALID), kinds);

		CLCoverAllCells covers = new CLCoverAllCells(new GridValueLayer("covers", 111, true, 2, 2));
		kinds = listen(covers);
		covers.set(112, 0, 0);
		// 113 is refused after 112 was accepted, so the cell stays DISCONTINUOUS_URBAN_FABRIC.
		covers.set(113, 0, 0);
		assertEquals(CLCover.DISCONTINUOUS_URBAN_FABRIC, CLCover.valueOf(covers.get(0, 0)));
		assertEquals(List.of(LayerEvent.OBJECT_ADDED, LayerEvent.OBJECT_INVALID), kinds);
	}

	@Test
	public void valuesAreBoundedByTheirType() {
		FloorSpaceAllCells space = new FloorSpaceAllCells(new GridValueLayer("space", 0, true, 2, 2));
		// 20000 lies above the floor space bound, so the cell holds Space.MAX.
		space.set(20000, 1, 1);
		assertEquals(Space.MAX, space.get(1, 1), 0);
		// Built from a name alone, the layer takes the sample area's size, 3 wide.
		HouseholdNumberAllCells households = new HouseholdNumberAllCells("households");
		assertEquals(3, households.getDimensions().getWidth(), 0);
		// A count of -5 comes out as HouseholdNumber.MAX.
		households.set(-5, 2, 2);
		assertEquals(HouseholdNumber.MAX, households.get(2, 2), 0);
		households.set(new HouseholdNumber(7), 0, 0);
		assertEquals(7, households.get(0, 0), 0);
		// The first argument is the fill value, so every cell, here (1, 2), reads 2.
		SupplyAllCells supply = new SupplyAllCells(2.0, "supply");
		assertEquals("supply", supply.getName());
		assertEquals(2, supply.get(1, 2), 0);
		assertEquals(0.5, new LandPriceIndexAllCells(new PriceIndex(0.5)).get(0, 0), 0);
	}

	@Test
	public void clearLeavesNoData() {
		BooleanAllCells flags = new BooleanAllCells(new GridValueLayer("flags", 1, true, 2, 3));
		flags.clear();
		// Every cell, here the corner (1, 2) of the 2 by 3 layer, reads NaN after clear.
		assertTrue(Double.isNaN(flags.get(1, 2)));
	}

	@Test
	public void removedListenersHearNothing() {
		SupplyAllCells supply = new SupplyAllCells("supply");
		LayerListener<valsavik.types.ISupply> listener = evt -> {
			throw new AssertionError("removed listener called");
		};
		supply.addLayerListener(listener);
		// removeLayerListener reports true for a registered listener. The later set must not reach
		// it, or its AssertionError fails the test.
		assertTrue(supply.removeLayerListener(listener));
		supply.set(3, 0, 0);
		assertEquals(0, supply.getLayerListeners().size());
	}

	@Test
	public void adaptersWorkOnWhatTheyWrap() {
		Map<CLCover, IPressure> wrapped = new HashMap<CLCover, IPressure>();
		new PressureForCLCoverTable(wrapped).put(CLCover.PARK, new Pressure(0.5));
		assertEquals(0.5, wrapped.get(CLCover.PARK).value(), 0);
		assertTrue(new PressureForXTable<String>().isEmpty());

		ProposalsSet proposals = new ProposalsSet(new HashSet<Map<GridPoint, CLCover>>());
		proposals.add(Map.of(new GridPoint(0, 0), CLCover.PARK));
		// add returns true for a new proposal and false for one equal to a proposal already held.
		assertTrue(proposals.add(Map.of(new GridPoint(0, 1), CLCover.PARK)));
		assertTrue(!proposals.add(Map.of(new GridPoint(0, 0), CLCover.PARK)));

		BusinesstypesAllCells business = new BusinesstypesAllCells();
		business.put(new GridPoint(1, 1), Businesstypes.RETAIL);
		// The second TRADE for the same cell is kept once, so RETAIL and TRADE make two entries.
		business.put(new GridPoint(1, 1), Businesstypes.TRADE);
		business.put(new GridPoint(1, 1), Businesstypes.TRADE);
		assertEquals(2, business.get(new GridPoint(1, 1)).size());
	}
}
