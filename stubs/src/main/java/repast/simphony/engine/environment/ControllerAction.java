/*
 * Stand-in for Repast Simphony's ControllerAction: work done when a batch or run starts and ends.
 */
package repast.simphony.engine.environment;

import repast.simphony.parameter.Parameters;

public interface ControllerAction {

	void runInitialize(RunState runState, Object contextId, Parameters runParams);

	void runCleanup(RunState runState, Object contextId);

	void batchInitialize(RunState runState, Object contextId);

	void batchCleanup(RunState runState, Object contextId);
}
