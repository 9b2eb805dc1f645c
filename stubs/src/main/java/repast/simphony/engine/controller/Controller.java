/*
 * Stand-in for Repast Simphony's Controller: starts and ends batches and runs.
 */
package repast.simphony.engine.controller;

import repast.simphony.engine.environment.AbstractRunner;
import repast.simphony.engine.environment.ControllerRegistry;
import repast.simphony.engine.environment.RunState;
import repast.simphony.parameter.Parameters;

public interface Controller {

	void setScheduleRunner(AbstractRunner runner);

	void setControllerRegistry(ControllerRegistry registry);

	ControllerRegistry getControllerRegistry();

	void batchInitialize();

	void runParameterSetters(Parameters params);

	int getNextBatchNumber();

	RunState runInitialize(Parameters params);

	void runCleanup();

	void batchCleanup();
}
