/*
 * Starts the sample scenario and inspects the context tree it builds. The master must hold five
 * subcontexts. Among them, found as the parent of the schedule controller, is a
 * MainControllersContext holding four objects. The land-use, cost and parameters controllers must
 * each occur once in the master, and one DummyAgent must be present. The resident and
 * infrastructure model contexts must each hold one model, and the resident agent context one
 * object per household type.
 */
package valsavik.mainctrl;

import static org.junit.Assert.assertEquals;

import valsavik.SampleRun;
import valsavik.models.IInfrastructureModel;
import valsavik.models.IResidentModel;
import valsavik.models.bindings.DummyAgent;
import valsavik.models.default_impl.InfrastructureModelContext;
import valsavik.models.default_impl.ResidentAgentContext;
import valsavik.models.default_impl.ResidentModelContext;
import valsavik.data.Householdtypes;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import repast.simphony.context.Context;
import repast.simphony.engine.environment.RunState;

public class MainControllersContextTest {

	/**
	 * Counts the elements of any Iterable by walking it once, since contexts and getObjects
	 * results are only iterated here.
	 */
	private static int count(Iterable<?> objects) {
		int n = 0;
		for (Object o : objects)
			n++;
		return n;
	}

	@Test
	public void theScenarioBuildsEveryContext() throws Throwable {
		SampleRun.start();
		Context<Object> master = RunState.getInstance().getMasterContext();
		List<Class<?>> built = new ArrayList<Class<?>>();
		for (Context<?> context : master.getSubContexts())
			built.add(context.getClass());
		assertEquals(5, built.size());

		// The controllers' context is found as the parent of the first schedule controller rather
		// than by type, so that its class can then be asserted.
		Context<?> controllers = (Context<?>) master.findParent(master.getObjects(ScheduleController.class).get(0));
		assertEquals(MainControllersContext.class, controllers.getClass());
		assertEquals(4, count(controllers));
		assertEquals(1, count(master.getObjects(LandUseController.class)));
		assertEquals(1, count(master.getObjects(CostController.class)));
		assertEquals(1, count(master.getObjects(ParametersController.class)));

		for (Context<?> context : master.getSubContexts()) {
			if (context instanceof ResidentModelContext)
				assertEquals(1, count(context.getObjects(IResidentModel.class)));
			if (context instanceof ResidentAgentContext)
				assertEquals(Householdtypes.values().length, count(context));
			if (context instanceof InfrastructureModelContext)
				assertEquals(1, count(context.getObjects(IInfrastructureModel.class)));
		}
		assertEquals(1, count(master.getObjects(DummyAgent.class)));
	}
}
