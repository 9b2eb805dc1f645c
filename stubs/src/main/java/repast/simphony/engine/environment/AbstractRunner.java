/*
 * Stand-in for Repast Simphony's AbstractRunner: what drives a run's schedule.
 */
package repast.simphony.engine.environment;

public abstract class AbstractRunner {

	public abstract void execute(RunState runState);
}
