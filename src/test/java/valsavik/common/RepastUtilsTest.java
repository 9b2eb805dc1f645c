/*
 * Exercises RepastUtils on a started sample run and on small contexts built here. It covers
 * finding the resident model and its parent context, and reading simulation dimensions from the
 * parameter or from an ASSAYAREA grid. It also places context objects on single- and
 * multi-occupancy grids and prints them, and checks the schedule and parameter helpers and the
 * text forms of layers and plans.
 */
package valsavik.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import valsavik.SampleRun;
import valsavik.data.CLCover;
import valsavik.models.IResidentModel;
import valsavik.models.default_impl.ResidentModelContext;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

import repast.simphony.context.Context;
import repast.simphony.context.DefaultContext;
import repast.simphony.engine.environment.RunEnvironment;
import repast.simphony.engine.environment.RunState;
import repast.simphony.space.grid.Grid;
import repast.simphony.space.grid.GridPoint;
import repast.simphony.valueLayer.GridValueLayer;

public class RepastUtilsTest {

	/**
	 * Builds a context holding the Integers 1 to count; a count of 0 gives an empty context.
	 */
	private static Context<Integer> numbers(int count) {
		Context<Integer> context = new DefaultContext<Integer>("numbers");
		for (int i = 1; i <= count; i++)
			context.add(i);
		return context;
	}

	@Test
	public void findsModelsAndTheirContexts() throws Throwable {
		SampleRun.start();
		IResidentModel model = RepastUtils.getModelController(IResidentModel.class);
		assertTrue(model != null);
		// Takes the first resident model in the master context. findParent must give
		// ResidentModelContext both for this object and for its class.
		Object first = RunState.getInstance().getMasterContext().getObjects(IResidentModel.class).get(0);
		assertSame(ResidentModelContext.class, RepastUtils.findParent(first).getClass());
		assertSame(ResidentModelContext.class, RepastUtils.findParent(IResidentModel.class).getClass());
		// A class with no object in any context gives null.
		assertTrue(RepastUtils.findParent(String.class) == null);
		// These two calls are checked only for not throwing; their results are not asserted.
		new RepastUtils().retrieveModelFromChildContext(RepastUtils.getMasterContext());
		RepastUtils.getMethodsForSchedulingAsActionList(model);
	}

	@Test
	public void dimensionsFromTheParameterOrTheGrid() throws Throwable {
		SampleRun.start();
		// The sample scenario is 3 by 3.
		assertArrayEquals(new int[] { 3, 3 }, RepastUtils.GetSimulationDimensionsIntArray());
		Context<Integer> area = numbers(0);
		// The raw cast lets a Context<Integer> join the master context. The 4 by 2 ASSAYAREA grid
		// built in it is what the OLD form reports, instead of the 3 by 3 parameter.
		RunState.getInstance().getMasterContext().addSubContext((Context) area);
		RepastUtils.CreateSingleOccupancy2DGrid(Properties.ASSAYAREA, area, 4, 2);
		assertArrayEquals(new int[] { 4, 2 }, RepastUtils.GetSimulationDimensionsIntArrayOLD());
	}

	@Test
	public void gridsPlaceTheContextsObjects() {
		// Four objects on a 2 by 2 single-occupancy grid print as two lines, and each number
		// appears followed by a tab.
		Grid<Integer> single = RepastUtils.CreateSingleOccupancy2DGrid("single", numbers(4), 2, 2);
		String text = RepastUtils.gridToString(single);
		assertEquals(2, text.split("\n").length);
		for (int i = 1; i <= 4; i++)
			assertTrue(text.contains(i + "\t"));
		// Six objects share the one cell of a 1 by 1 grid, yet the text shows a single object, 1.
		Grid<Integer> multi = RepastUtils.CreateMultiOccupancy2DGrid("multi", numbers(6), 1, 1);
		assertEquals("1\t\n", RepastUtils.gridToString(multi));
	}

	@Test
	public void scheduleTickAndParameters() {
		RepastUtils.ResetDefaultSimulationRun();
		assertSame(RunEnvironment.getInstance().getCurrentSchedule(), RepastUtils.getModelSchedule());
		// After the reset and before any step, the tick reads -1.
		assertEquals(-1, RepastUtils.getCurrentSimulationTick(), 0);
		// Fresh empty parameters, so the added names cannot clash with the run's own.
		RunEnvironment.getInstance().setParameters(new repast.simphony.parameter.ParametersCreator().createParameters());
		RepastUtils.AddParameterToRunEnvironment("rounds", Integer.class, 3, false);
		RepastUtils.AddParameterToRunEnvironment("speed", Double.class, 0.5, true);
		assertEquals(3, RunEnvironment.getInstance().getParameters().getValue("rounds"));
		assertTrue(RunEnvironment.getInstance().getParameters().isReadOnly("speed"));
		// The class passed in becomes the parameter's type in the schema.
		assertSame(Integer.class, RunEnvironment.getInstance().getParameters().getSchema().getDetails("rounds").getType());
	}

	@Test
	public void layersAndPlansAsText() {
		// A 2 by 1 layer with default 1, where (1,0) is set to 2, prints as one row with each
		// value followed by a tab.
		GridValueLayer layer = new GridValueLayer("layer", 1, true, 2, 1);
		layer.set(2, 1, 0);
		assertEquals("1.0\t2.0\t\n", RepastUtils.layerToString(layer));
		Map<GridPoint, CLCover> plan = new LinkedHashMap<GridPoint, CLCover>();
		plan.put(new GridPoint(0, 1), CLCover.PARK);
		assertEquals("([0, 1]=PARK) => PARK", RepastUtils.planToString(plan));
	}

	@Test
	public void aRunnerFromTheClassPath() {
		// The scenario is found on the class path by name; one step puts the tick at 1.
		FileInitializableScheduleRunner runner = RepastUtils.GetInitializableRunner("valsavik.rs");
		runner.batchInitialize();
		runner.paramsInitialize();
		runner.runInitialize();
		runner.step();
		assertEquals(1, RepastUtils.getCurrentSimulationTick(), 0);
	}
}
