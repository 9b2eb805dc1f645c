/*
 * Stand-in for Repast Simphony's DefaultScheduleRegistryFactory.
 */
package repast.simphony.engine.environment;

public class DefaultScheduleRegistryFactory {

	public ScheduleRegistry createScheduleRegistry() {
		return new ScheduleRegistry();
	}
}
