/*
 * Stand-in for Repast Simphony's RunState: the master context and schedule registry of the
 * current run.
 */
package repast.simphony.engine.environment;

import repast.simphony.context.Context;

public class RunState {

	private static RunState instance;

	private Context<Object> masterContext;
	private ScheduleRegistry scheduleRegistry;

	/** Starts the state of a new run; the GUI registry of a GUI run is not kept in batch runs. */
	public static RunState init(ScheduleRegistry scheduleRegistry, Context<?> masterContext, Object guiRegistry) {
		instance = new RunState();
		instance.scheduleRegistry = scheduleRegistry;
		instance.setMasterContext(masterContext);
		return instance;
	}

	public static RunState getInstance() {
		return instance;
	}

	public Context<Object> getMasterContext() {
		return masterContext;
	}

	@SuppressWarnings("unchecked")
	public void setMasterContext(Context<?> masterContext) {
		this.masterContext = (Context<Object>) masterContext;
	}

	public ScheduleRegistry getScheduleRegistry() {
		return scheduleRegistry;
	}

	public void setScheduleRegistry(ScheduleRegistry scheduleRegistry) {
		this.scheduleRegistry = scheduleRegistry;
	}
}
