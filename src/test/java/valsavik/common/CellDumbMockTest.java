/*
 * Checks the CellDumbMock factories against a started sample run. Random layers must stay within
 * their bounds and, over 200 draws, produce every CLCover constant. Given values must fill every
 * cell, and a raster's NaN must read back as NaN. Tables, proposal lists and permission maps must
 * have the expected sizes and values. The @BeforeClass start must run first, and seed() resets the
 * shared RandomHelper so that the proposal counts repeat.
 */
package valsavik.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import valsavik.SampleRun;
import valsavik.data.CLCover;
import valsavik.data.Issuetypes;
import valsavik.types.impl.HouseholdNumber;
import valsavik.types.impl.Pressure;
import valsavik.types.impl.PriceIndex;
import valsavik.types.impl.Satisfaction;
import valsavik.types.impl.Space;
import valsavik.types.impl.Supply;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.Test;

import com.moseph.gis.raster.Raster;

import repast.simphony.engine.environment.RunEnvironment;
import repast.simphony.parameter.ParametersCreator;
import repast.simphony.random.RandomHelper;
import repast.simphony.space.grid.GridPoint;
import repast.simphony.valueLayer.ValueLayer;

public class CellDumbMockTest {

	@BeforeClass
	public static void sampleArea() throws Throwable {
		// Runs once for the class, so RunEnvironment already holds the run's parameters when
		// seed() reads and replaces them.
		SampleRun.start();
	}

	/** Restarts the run's random numbers from the given seed. */
	private static void seed(int seed) {
		// Builds a new parameter set: randomSeed is added first, then the run's current parameters
		// are added to it.
		ParametersCreator creator = new ParametersCreator();
		creator.addParameter("randomSeed", Integer.class, seed, false);
		creator.addParameters(RunEnvironment.getInstance().getParameters());
		RunEnvironment.getInstance().setParameters(creator.createParameters());
		// Comes after setParameters so that the generator is built from the parameters just set.
		RandomHelper.init();
	}

	/**
	 * Asserts that each cell from (0,0) to (2,2) lies in [min, max], both ends included. NaN fails
	 * both comparisons, so a cell without data fails. Passing min equal to max checks a constant
	 * fill, as in aGivenValueFillsEveryCell.
	 */
	private static void everyCell(ValueLayer layer, double min, double max) {
		for (int x = 0; x < 3; x++)
			for (int y = 0; y < 3; y++)
				assertTrue(layer.getName(), layer.get(x, y) >= min && layer.get(x, y) <= max);
	}

	@Test
	public void randomLayersStayInsideTheirBounds() {
		everyCell(CellDumbMock.AHouseholdNumberAllCells.requestHouseholdNumberAllCells("households"), 0, HouseholdNumber.MAX);
		everyCell(CellDumbMock.ASupplyAllCells.requestSupplyAllCells("supply"), 0, Supply.MAX);
		everyCell(CellDumbMock.ALandPriceIndexAllCells.requestLandPriceIndexAllCells("prices"), 0, PriceIndex.MAX);
		everyCell(CellDumbMock.AFloorSpaceAllCells.requestFloorSpaceAllCells("space"), 0, Space.MAX);
		everyCell(CellDumbMock.ABooleanAllCells.requestBooleanAllCells("flags"), 0, 1);
		Set<CLCover> inLayers = EnumSet.noneOf(CLCover.class), atPoints = EnumSet.noneOf(CLCover.class);
		// The 200 calls give 1800 layer cells and up to 600 point values. EnumSet.add throws
		// NullPointerException on null, so a code that maps to no constant fails the test at once
		// instead of reaching the asserts.
		for (int i = 0; i < 200; i++) {
			ValueLayer covers = CellDumbMock.ACLCoverAllCells.requestCLCoverAllCells("covers");
			for (int x = 0; x < 3; x++)
				for (int y = 0; y < 3; y++)
					inLayers.add(CLCover.valueOf(covers.get(x, y)));
			atPoints.addAll(CellDumbMock.ACLCoverSomeCells.requestCLCoverSomeCells(new GridPoint(0, 0), new GridPoint(1, 1),
					new GridPoint(2, 2)).values());
		}
		// every constant is drawn, and never null
		assertEquals(EnumSet.allOf(CLCover.class), inLayers);
		// Each set must equal the full set of constants, so a constant drawn by neither path fails
		// here.
		assertEquals(EnumSet.allOf(CLCover.class), atPoints);
	}

	@Test
	public void aGivenValueFillsEveryCell() {
		everyCell(CellDumbMock.AHouseholdNumberAllCells.requestHouseholdNumberAllCells("households", 12), 12, 12);
		everyCell(CellDumbMock.ASupplyAllCells.requestSupplyAllCells("supply", 2f), 2, 2);
		everyCell(CellDumbMock.AFloorSpaceAllCells.requestFloorSpaceAllCells("space", 40), 40, 40);
		everyCell(CellDumbMock.ABooleanAllCells.requestBooleanAllCells("flags", false), 0, 0);
		everyCell(CellDumbMock.ALandPriceIndexAllCells.requestLandPriceIndexAllCells("prices", new PriceIndex(0.5)), 0.5, 0.5);
		// This overload takes the point map first and the name second; only the cell (1,1) is
		// checked.
		ValueLayer covers = CellDumbMock.ACLCoverAllCells.requestCLCoverAllCells(Map.of(new GridPoint(1, 1), CLCover.PARK), "covers");
		assertEquals(CLCover.PARK, CLCover.valueOf(covers.get(1, 1)));
		everyCell(CellDumbMock.ACLCoverAllCells.requestCLCoverAllCells("covers", CLCover.PARK), CLCover.PARK.value(),
				CLCover.PARK.value());
	}

	@Test
	public void rasterLayersTakeNodataForNan() {
		// The test expects get(a, b) to read array[a][b]: NaN sits at [0][1] and 0.7 at [1][2].
		Raster raster = new Raster(new double[][] { { 0.5, Double.NaN, 0.2 }, { 1, 0, 0.7 }, { 0.1, 0.2, 0.3 } });
		ValueLayer prices = CellDumbMock.ALandPriceIndexAllCells.requestLandPriceIndexAllCells(raster, "prices");
		assertTrue(Double.isNaN(prices.get(0, 1)));
		assertEquals(0.7, prices.get(1, 2), 0);
	}

	@Test
	public void tablesAndProposals() {
		Map<Issuetypes, valsavik.types.ISatisfaction> satisfaction = CellDumbMock.ASatisfactionForIssuesTable
				.requestSatisfactionForIssuetypesTable(0.25f, Issuetypes.CRIME_OVER_MEAN, Issuetypes.SHOPPING_WITHIN_250);
		// Two issues given at 0.25 give a two-entry map, with every value 0.25.
		assertEquals(2, satisfaction.size());
		assertEquals(0.25, satisfaction.get(Issuetypes.SHOPPING_WITHIN_250).value(), 0);
		assertEquals(0.5, CellDumbMock.requestSatisfactionForXTable(new Issuetypes[] { Issuetypes.CRIME_OVER_MEAN },
				new Satisfaction(0.5)).get(Issuetypes.CRIME_OVER_MEAN).value(), 0);
		Map<CLCover, Pressure> pressure = CellDumbMock.APressureForCLCoverTable.requestPressureForCLCoverTable(0.5f, CLCover.PARK);
		assertEquals(0.5, pressure.get(CLCover.PARK).value(), 0);
		for (valsavik.types.IPressure p : CellDumbMock.APressureForIssuesTable.requestPressureForIssuesTable(Issuetypes.values()).values())
			assertTrue(p.value() > -1 && p.value() < 1);

		// seed 38573 draws two equal proposals among the five, which the set holds once
		seed(38573);
		assertEquals(4, new HashSet<Map<GridPoint, CLCover>>(CellDumbMock.randomProposals()).size());
		// Reseeding gives the second factory the same random state as randomProposals had, and the
		// test expects the same count of 4.
		seed(38573);
		assertEquals(4, CellDumbMock.AProposalsSet.requestProposalsSet(null).size());

		// A List keeps duplicates, so this form still has all five entries.
		List<Map<GridPoint, CLCover>> proposals = CellDumbMock.randomProposals(new GridPoint(2, 2));
		assertEquals(5, proposals.size());
		// Boolean.TRUE maps each proposal to true; the next call rebuilds the same keys with
		// false.
		Map<Map<GridPoint, CLCover>, Boolean> permissions = CellDumbMock.APermissionForProposalTable
				.requestPermissionForProposalTable(Boolean.TRUE, proposals);
		assertTrue(permissions.values().stream().allMatch(Boolean::booleanValue));
		assertTrue(CellDumbMock.APermissionForProposalTable.requestPermissionForProposalTable(permissions, false)
				.values().stream().noneMatch(Boolean::booleanValue));
		// One FAMILIES count gives 9 entries, matching the 3 by 3 sample area.
		assertEquals(9, CellDumbMock.AHouseholdNumberPerTypeAllCells
				.requestHouseholdNumberPerTypeAllCells(Map.of(valsavik.data.Householdtypes.FAMILIES, new HouseholdNumber(3))).size());
	}
}
