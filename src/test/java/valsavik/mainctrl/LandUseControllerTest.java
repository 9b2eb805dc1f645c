/*
 * Steps the sample scenario and checks each tick from tick 2 on. In every cell, the land-use
 * controller's vacant accommodation must equal the configured residential capacity of the cell's
 * land cover minus the households the environment reports there, floored at zero. The server is
 * then checked to hand back the controller's own layers. A second test shows that a cover with no
 * capacity entry ends the next tick with a NullPointerException.
 */
package valsavik.mainctrl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import valsavik.SampleRun;
import valsavik.common.DummyScheduleRunner;
import valsavik.common.RepastUtils;
import valsavik.data.CLCover;
import valsavik.data.Householdtypes;
import valsavik.mainctrl.config.ConfManager;
import valsavik.mainctrl.config.LanduseConf;
import valsavik.types.IHouseholdNumber;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Test;

import repast.simphony.space.grid.GridPoint;

public class LandUseControllerTest {

	/**
	 * Reads the environment's private importedTotalHouseholdNumber map by reflection. Renaming
	 * that field makes getDeclaredField throw NoSuchFieldException.
	 */
	@SuppressWarnings("unchecked")
	private static Map<GridPoint, Map<Householdtypes, IHouseholdNumber>> reportedHouseholds(LandUseController ctrl)
			throws Exception {
		Field field = ctrl.getEnv().getClass().getDeclaredField("importedTotalHouseholdNumber");
		field.setAccessible(true);
		return (Map<GridPoint, Map<Householdtypes, IHouseholdNumber>>) field.get(ctrl.getEnv());
	}

	@Test
	public void exportsVacantAccomodationEveryTick() throws Throwable {
		DummyScheduleRunner runner = SampleRun.start();
		LandUseController ctrl = RepastUtils.getModelController(LandUseController.class);
		LanduseConf conf = ConfManager.LANDUSECONF.getConfig(LanduseConf.class);
		double[][] clc = { { 111, 112, 141 }, { 112, 211, 111 }, { 141, 112, 211 } };
		for (int tick = 1; tick <= 3; tick++) {
			runner.step();
			// No household check follows the first step; vacancies are compared only after ticks 2
			// and 3.
			if (tick == 1)
				continue;
			Map<GridPoint, Map<Householdtypes, IHouseholdNumber>> households = reportedHouseholds(ctrl);
			for (int x = 0; x < 3; x++) {
				for (int y = 0; y < 3; y++) {
					CLCover cover = CLCover.valueOf(ctrl.getLandUse().get(x, y));
					assertEquals(CLCover.valueOf(clc[x][y]), cover);
					int total = 0;
					for (IHouseholdNumber n : households.get(new GridPoint(x, y)).values())
						total += n.value();
					// Worked example: a cover with capacity 3500 holding 3600 households gives
					// max(0, -100) = 0, so the expected vacancy is never negative.
					int expected = Math.max(0, conf.landuseParameters.getResidentialCapacity(cover) - total);
					assertEquals(expected, ctrl.getVacantAccomodation().get(x, y), 0);
				}
			}
		}
		LandUseControllerServer server = new LandUseControllerServer(ctrl);
		assertSame(ctrl.getVacantAccomodation(), server.getVacantAccomodation());
		assertSame(ctrl.getLandUse(), server.getLandUse());
		assertEquals(CLCover.NO_DATA, server.getScalarLandUse());
		assertEquals(1.0, server.getVacantOfficeSpace().get(2, 2), 0);
		assertEquals(1.0, server.getCommercialSpaceAvailability().get(0, 0), 0);
		// The centre cell's school supply may be either 0 or 1, so only those two values are
		// accepted.
		assertTrue(ctrl.getSchoolSupply().get(1, 1) == 0 || ctrl.getSchoolSupply().get(1, 1) == 1);
	}

	/**
	 * AIRPORTS has no land-use properties (ConfManagerTest expects null for them), so after the
	 * centre of the run is set to that cover the second step is expected to fail with a
	 * NullPointerException.
	 */
	@Test(expected = NullPointerException.class)
	public void aLandCoverWithoutCapacityStopsTheTick() throws Throwable {
		DummyScheduleRunner runner = SampleRun.start();
		runner.step();
		RepastUtils.getModelController(LandUseController.class).getLandUse().set(CLCover.AIRPORTS, 0, 0);
		runner.step();
	}
}
