/*
 * Stand-in for Repast Simphony's RunEnvironment: the schedule and parameters of the current run.
 */
package repast.simphony.engine.environment;

import repast.simphony.engine.schedule.ISchedule;
import repast.simphony.parameter.Parameters;

public class RunEnvironment {

	private static RunEnvironment instance;

	private final ISchedule schedule;
	private Parameters parameters;

	private RunEnvironment(ISchedule schedule, Parameters parameters) {
		this.schedule = schedule;
		this.parameters = parameters;
	}

	/**
	 * The runner and isBatch arguments are dropped in this stub, while Repast Simphony's
	 * RunEnvironment keeps both, for example to answer isBatch().
	 */
	public static void init(ISchedule schedule, AbstractRunner runner, Parameters parameters, boolean isBatch) {
		instance = new RunEnvironment(schedule, parameters);
	}

	public static RunEnvironment getInstance() {
		return instance;
	}

	public Parameters getParameters() {
		return parameters;
	}

	public void setParameters(Parameters parameters) {
		this.parameters = parameters;
	}

	public ISchedule getCurrentSchedule() {
		return schedule;
	}
}
