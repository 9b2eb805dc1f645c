/*
 * Drives DummyScheduleRunner through the sample scenario. After start the next tick is 1, and one
 * step moves it to 2 with only model actions scheduled. stop empties the schedule, and stepping
 * until no action is left takes five steps. A missing folder must not throw. The deprecated
 * constructor builds a root context with randomSeed when given the confirmation text, and
 * otherwise works like the default runner.
 */
package valsavik.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import valsavik.SampleRun;

import java.io.File;

import org.junit.Test;

import repast.simphony.engine.environment.RunEnvironment;
import repast.simphony.engine.environment.RunState;

public class DummyScheduleRunnerTest {

	@Test
	public void stepsTheScheduleAndStops() throws Throwable {
		DummyScheduleRunner runner = SampleRun.start();
		assertEquals(1.0, runner.getNextScheduledTime(), 0);
		runner.step();
		assertEquals(2.0, runner.getNextScheduledTime(), 0);
		assertTrue(runner.getModelActionCount() > 0);
		// Equal counts mean every scheduled action is a model action.
		assertEquals(runner.getModelActionCount(), runner.getActionCount());

		runner.stop();
		// After stop no action is left in the schedule.
		assertEquals(0, runner.getActionCount());
		runner.cleanUpRun();
		runner.cleanUpBatch();
	}

	@Test
	public void endsEachRunAfterTheScenariosStopTick() throws Throwable {
		DummyScheduleRunner runner = SampleRun.start();
		int steps = 0;
		// The loop ends once the schedule holds no action; the sample scenario needs 5 steps.
		while (runner.getActionCount() > 0) {
			runner.step();
			steps++;
		}
		assertEquals(5, steps);
	}

	@Test
	public void aMissingScenarioFolderIsLoggedNotThrown() throws Throwable {
		DummyScheduleRunner runner = new DummyScheduleRunner();
		runner.load(new File("no such scenario"));
		// stop after a failed load must not throw either.
		runner.stop();
	}

	@Test
	public void deprecatedConstructorWithConfirmationSetsUpARootRun() {
		DummyScheduleRunner runner = new DummyScheduleRunner("Yes I want to fix this constructor.");
		runner.runInitialize();
		assertEquals("root", RunState.getInstance().getMasterContext().getId());
		assertTrue(RunEnvironment.getInstance().getParameters().getSchema().contains("randomSeed"));
		assertEquals(0, runner.getActionCount());
	}

	@Test
	public void deprecatedConstructorWithoutConfirmationSetsUpADefaultRunner() throws Throwable {
		DummyScheduleRunner runner = new DummyScheduleRunner("no");
		runner.load(SampleRun.folder("valsavik.rs"));
		runner.batchInitialize();
		runner.paramsInitialize();
		runner.runInitialize();
		assertEquals(1.0, runner.getNextScheduledTime(), 0);
	}
}
