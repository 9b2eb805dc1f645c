/*
 * Drives a Repast Simphony simulation from code through a DefaultController that calls back into
 * this runner. The expected order is load, batchInitialize, paramsInitialize and runInitialize,
 * then step, followed by stop, cleanUpRun and cleanUpBatch. load sets the parameters manager that
 * paramsInitialize and runInitialize read. runInitialize sets the schedule that step, setFinishing
 * and the action counts use.
 */
package valsavik.common;

import java.io.File;
import java.io.IOException;

import org.apache.log4j.Logger;
import org.junit.Assert;

import repast.simphony.batch.BatchScenarioLoader;
import repast.simphony.engine.controller.Controller;
import repast.simphony.engine.controller.DefaultController;
import repast.simphony.engine.controller.DefaultControllerRegistry;
import repast.simphony.engine.environment.AbstractRunner;
import repast.simphony.engine.environment.ControllerAction;
import repast.simphony.engine.environment.ControllerRegistry;
import repast.simphony.engine.environment.DefaultRunEnvironmentBuilder;
import repast.simphony.engine.environment.RunEnvironment;
import repast.simphony.engine.environment.RunEnvironmentBuilder;
import repast.simphony.engine.environment.RunState;
import repast.simphony.engine.schedule.ISchedule;
import repast.simphony.engine.schedule.Schedule;
import repast.simphony.parameter.Parameters;
import repast.simphony.parameter.ParametersCreator;
import repast.simphony.ui.GUIParametersManager;

public class DummyScheduleRunner extends AbstractRunner implements FileInitializableScheduleRunner {
	private final Logger log = Logger.getLogger(DummyScheduleRunner.class);
	private RunEnvironmentBuilder runEnvironmentBuilder;
	protected Controller controller;
	/**
	 * Stays null until runInitialize stores the run's model schedule.
	 */
	private ISchedule schedule;
	/**
	 * Set by load, or by the deprecated constructor's second branch.
	 */
	private GUIParametersManager paramsManager;

	public DummyScheduleRunner() {
		runEnvironmentBuilder = new DefaultRunEnvironmentBuilder(this, true);
		Assert.assertNotNull(runEnvironmentBuilder);
		controller = new DefaultController(runEnvironmentBuilder);
		Assert.assertNotNull(controller);
		// Registers this instance as the runner so the controller can call back into it.
		controller.setScheduleRunner(this);
	}

	@Deprecated
	public DummyScheduleRunner(String arg) {
		// Any argument other than this exact phrase (case ignored) gives the same set-up as the
		// default constructor.
		if (!arg.equalsIgnoreCase("Yes I want to fix this constructor.")) {
			// The same set-up as the constructor without arguments, on this instance.
			runEnvironmentBuilder = new DefaultRunEnvironmentBuilder(this, true);
			controller = new DefaultController(runEnvironmentBuilder);
			controller.setScheduleRunner(this);
		} else {
			runEnvironmentBuilder = new DefaultRunEnvironmentBuilder(this, true);
			controller = new DefaultController(runEnvironmentBuilder);
			controller.setScheduleRunner(this);
			// Builds a registry by hand with a single root action that only logs at run
			// initialisation.
			ControllerRegistry registry = new DefaultControllerRegistry();
			registry.setMasterContextId("root");
			registry.addAction("root", null, new ControllerAction() {
				public void runInitialize(RunState runState, Object contextId,
						Parameters runParams) {
					log.info("test");
					
				}

				public void runCleanup(RunState runState, Object contextId) {
				}

				public void batchInitialize(RunState runState, Object contextId) {
				}

				public void batchCleanup(RunState runState, Object contextId) {
				}
			});

			Assert.assertNotNull(registry.getActionTree("root"));
			controller.setControllerRegistry(registry);

			ParametersCreator creator = new ParametersCreator();
			// The seed is taken from the clock, cut to an int, and made positive when the cast
			// gives a negative value.
			int val = (int) System.currentTimeMillis();
			if (val < 0)
				val = Math.abs(val);
			creator.addParameter("randomSeed", "Default Random Seed",
					Integer.TYPE, Integer.valueOf(val), false);
			Parameters params = creator.createParameters();

			paramsManager = new GUIParametersManager(params, null);
			registry.addParameterSetter(paramsManager);
			// This branch already runs batch initialisation and applies the parameters.
			controller.batchInitialize();
			controller.runParameterSetters(paramsManager.getParameters());
		}
	}

	@Override
	public void load(File scenarioDir) throws Throwable {
		// A missing folder is only logged; nothing is thrown, and the registry and parameters
		// manager keep their earlier values.
		if (!scenarioDir.exists()) {
			log.error("Scenario folder not found: "
					+ scenarioDir.getAbsolutePath(),
					new IllegalArgumentException("Invalid scenario "
							+ scenarioDir.getAbsolutePath()));
		} else {
			BatchScenarioLoader loader = null;
			ControllerRegistry registry = null;
			try {
				loader = new BatchScenarioLoader(scenarioDir);
				registry = loader.load(runEnvironmentBuilder);
			} catch (Throwable t) {
				log.error("Error with loader.", t);
				// The error is logged here and then rethrown, so the code below runs only after a
				// successful load.
				throw t;
			}
			controller.setControllerRegistry(registry);

			Parameters params = loader.getParameters();

			paramsManager = new GUIParametersManager(params, null);
			// Registering the manager as a parameter setter lets runParameterSetters apply the
			// scenario's parameters.
			registry.addParameterSetter(paramsManager);
		}
	}

	@Override
	public void batchInitialize() {
		controller.batchInitialize();
	}
	@Override
	public void paramsInitialize() {
		// The check only logs a warning; the parameter setters are still run.
		if (controller.getNextBatchNumber() < 2)
			log.warn("To get a repast.simphony.parameter.Parameters object, run batchInitialize prior paramsInitialize!");
		controller.runParameterSetters(paramsManager.getParameters());
	}

	@Override
	public void runInitialize() {
		// The RunState returned here supplies the schedule that later step calls execute.
		RunState runState = controller.runInitialize(paramsManager.getParameters());
		schedule = runState.getScheduleRegistry().getModelSchedule();
		Assert.assertNotNull(schedule);
	}

	@Override
	public void cleanUpRun() {
		controller.runCleanup();
	}

	@Override
	public void cleanUpBatch() {
		controller.batchCleanup();
	}

	@Override
	public double getNextScheduledTime() {
		// Reads the schedule that is current in RunEnvironment rather than the field, casting it
		// to Schedule to peek at the next action.
		return ((Schedule) RunEnvironment.getInstance().getCurrentSchedule())
				.peekNextAction().getNextTime();
	}

	@Override
	public int getModelActionCount() {
		return schedule.getModelActionCount();
	}

	@Override
	public int getActionCount() {
		return schedule.getActionCount();
	}

	@Override
	public void step() {
		schedule.execute();
	}

	@Override
	public void stop() {
		// The null check lets stop be called before runInitialize.
		if (schedule != null)
			schedule.executeEndActions();
	}

	@Override
	public void setFinishing(boolean fin) {
		schedule.setFinishing(fin);
	}

	@Override
	public void execute(RunState runState) {
		// Doesn't need to do anything.
	}

	/**
	 * params starts as null, so an empty set is created; randomSeed is then taken from the clock
	 * when the schema lacks it.
	 */
	private Parameters setupSweep() throws IOException {
		Parameters params = null;

		
		controller.getControllerRegistry();
		if (params == null) {
			ParametersCreator creator = new ParametersCreator();
			params = creator.createParameters();
		}

		if (!params.getSchema().contains("randomSeed")) {
			ParametersCreator creator = new ParametersCreator();
			creator.addParameters(params);
			creator.addParameter("randomSeed", Integer.class,
					(int) System.currentTimeMillis(), false);
			params = creator.createParameters();
		}
		return params;
	}

}
