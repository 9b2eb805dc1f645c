/*
 * Contract for a runner that loads a scenario directory and advances its schedule step by step,
 * with separate hooks for batch, parameter and run initialisation and their cleanup.
 */
package valsavik.common;

import java.io.File;

import repast.simphony.engine.environment.RunState;

public interface FileInitializableScheduleRunner {

	public void load(File scenarioDir) throws Throwable;

	public void runInitialize();

	public void batchInitialize();
	
	public void paramsInitialize();

	public void cleanUpRun();

	public void cleanUpBatch();

	public double getNextScheduledTime();

	public int getModelActionCount();

	public int getActionCount();

	public void step();

	public void stop();

	public void setFinishing(boolean b);

	public void execute(RunState runState);

}
