/*
 * Stand-in for Repast Simphony's ISchedule: the ticks of a run and the actions planned on them.
 */
package repast.simphony.engine.schedule;

public interface ISchedule {

	/** Moves to the next tick that has actions and runs all of them. */
	void execute();

	double getTickCount();

	int getActionCount();

	int getModelActionCount();

	void setFinishing(boolean finishing);

	void executeEndActions();
}
