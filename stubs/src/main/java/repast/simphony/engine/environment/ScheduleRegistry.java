/*
 * Stand-in for Repast Simphony's ScheduleRegistry: holds the model schedule of a run.
 */
package repast.simphony.engine.environment;

import repast.simphony.engine.schedule.ISchedule;

public class ScheduleRegistry {

	private ISchedule modelSchedule;

	public ISchedule getModelSchedule() {
		return modelSchedule;
	}

	public void setModelSchedule(ISchedule modelSchedule) {
		this.modelSchedule = modelSchedule;
	}
}
