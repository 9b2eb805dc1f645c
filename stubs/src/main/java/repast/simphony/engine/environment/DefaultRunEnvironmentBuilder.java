/*
 * Stand-in for Repast Simphony's DefaultRunEnvironmentBuilder.
 */
package repast.simphony.engine.environment;

import repast.simphony.engine.schedule.DefaultScheduleFactory;
import repast.simphony.engine.schedule.ISchedule;
import repast.simphony.parameter.Parameters;

public class DefaultRunEnvironmentBuilder implements RunEnvironmentBuilder {

	private final AbstractRunner runner;
	private final boolean isBatch;

	public DefaultRunEnvironmentBuilder(AbstractRunner runner, boolean isBatch) {
		this.runner = runner;
		this.isBatch = isBatch;
	}

	@Override
	public ISchedule createSchedule() {
		return new DefaultScheduleFactory().createSchedule();
	}

	@Override
	public void createRunEnvironment(ISchedule schedule, Parameters parameters) {
		RunEnvironment.init(schedule, runner, parameters, isBatch);
	}
}
