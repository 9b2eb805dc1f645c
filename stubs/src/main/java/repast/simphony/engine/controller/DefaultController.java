/*
 * Stand-in for Repast Simphony's DefaultController: a run gets a new run state, schedule and run
 * environment holding its parameters, a master context filled by the registry's actions, and the
 * @ScheduledMethod and @Watch methods of every object in that context and its sub-contexts.
 */
package repast.simphony.engine.controller;

import java.lang.reflect.Method;

import repast.simphony.context.Context;
import repast.simphony.context.DefaultContext;
import repast.simphony.engine.environment.AbstractRunner;
import repast.simphony.engine.environment.ControllerAction;
import repast.simphony.engine.environment.ControllerRegistry;
import repast.simphony.engine.environment.DefaultScheduleRegistryFactory;
import repast.simphony.engine.environment.ParameterSetter;
import repast.simphony.engine.environment.RunEnvironmentBuilder;
import repast.simphony.engine.environment.RunState;
import repast.simphony.engine.environment.ScheduleRegistry;
import repast.simphony.engine.schedule.DefaultSchedulableActionFactory;
import repast.simphony.engine.schedule.ISchedulableAction;
import repast.simphony.engine.schedule.Schedule;
import repast.simphony.engine.schedule.ScheduledAction;
import repast.simphony.engine.watcher.Watch;
import repast.simphony.engine.watcher.WatchItems;
import repast.simphony.engine.watcher.Watcher;
import repast.simphony.parameter.Parameters;
import repast.simphony.random.RandomHelper;

public class DefaultController implements Controller {

	private final RunEnvironmentBuilder builder;
	private ControllerRegistry registry;
	private RunState runState;
	private int batches;

	public DefaultController(RunEnvironmentBuilder builder) {
		this.builder = builder;
	}

	@Override
	public void setScheduleRunner(AbstractRunner runner) {
		// the runner steps the schedule itself
	}

	@Override
	public void setControllerRegistry(ControllerRegistry registry) {
		this.registry = registry;
	}

	@Override
	public ControllerRegistry getControllerRegistry() {
		return registry;
	}

	@Override
	public void batchInitialize() {
		batches++;
		for (ControllerAction action : registry.getActionTree(registry.getMasterContextId()))
			action.batchInitialize(runState, registry.getMasterContextId());
	}

	@Override
	public void runParameterSetters(Parameters params) {
		for (ParameterSetter setter : registry.getParameterSetters())
			setter.next(params);
	}

	@Override
	public int getNextBatchNumber() {
		return batches + 1;
	}

	@Override
	public RunState runInitialize(Parameters params) {
		ScheduleRegistry scheduleRegistry = new DefaultScheduleRegistryFactory().createScheduleRegistry();
		Schedule schedule = (Schedule) builder.createSchedule();
		scheduleRegistry.setModelSchedule(schedule);
		Context<Object> master = new DefaultContext<Object>(registry.getMasterContextId());
		runState = RunState.init(scheduleRegistry, master, null);
		builder.createRunEnvironment(schedule, params);
		RandomHelper.init();
		for (ControllerAction action : registry.getActionTree(registry.getMasterContextId()))
			action.runInitialize(runState, registry.getMasterContextId(), params);

		// Only the objects present once the actions have run get their @ScheduledMethod and @Watch
		// methods planned. Objects added later in the run are never scheduled or watched here,
		// unlike Repast Simphony, which also schedules agents added to a context during a run.
		Iterable<?> objects = master.getObjects(Object.class);
		for (Object object : objects) {
			for (ISchedulableAction action : new DefaultSchedulableActionFactory().createActions(object))
				schedule.schedule((ScheduledAction) action);
			for (Method method : object.getClass().getMethods()) {
				WatchItems items = method.getAnnotation(WatchItems.class);
				for (Watch watch : items != null ? items.watches() : method.getAnnotationsByType(Watch.class))
					schedule.addWatcher(new Watcher(object, method, watch, objects));
			}
		}
		return runState;
	}

	@Override
	public void runCleanup() {
		for (ControllerAction action : registry.getActionTree(registry.getMasterContextId()))
			action.runCleanup(runState, registry.getMasterContextId());
	}

	@Override
	public void batchCleanup() {
		for (ControllerAction action : registry.getActionTree(registry.getMasterContextId()))
			action.batchCleanup(runState, registry.getMasterContextId());
	}
}
