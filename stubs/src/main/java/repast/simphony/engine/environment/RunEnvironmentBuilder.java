/*
 * Stand-in for Repast Simphony's RunEnvironmentBuilder: makes the schedule and run environment
 * of a new run.
 */
package repast.simphony.engine.environment;

import repast.simphony.engine.schedule.ISchedule;
import repast.simphony.parameter.Parameters;

public interface RunEnvironmentBuilder {

	ISchedule createSchedule();

	void createRunEnvironment(ISchedule schedule, Parameters parameters);
}
