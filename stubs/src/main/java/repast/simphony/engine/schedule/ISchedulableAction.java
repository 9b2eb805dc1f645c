/*
 * Stand-in for Repast Simphony's ISchedulableAction: one planned call on the schedule.
 */
package repast.simphony.engine.schedule;

public interface ISchedulableAction {

	double getNextTime();

	double getPriority();

	int getOrderIndex();
}
