/*
 * Stand-in for Repast Simphony's DefaultScheduleFactory.
 */
package repast.simphony.engine.schedule;

public class DefaultScheduleFactory {

	public ISchedule createSchedule() {
		return new Schedule();
	}
}
