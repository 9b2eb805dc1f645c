/*
 * Stand-in for Repast Simphony's parameter setters: take the parameters of the next run.
 */
package repast.simphony.engine.environment;

import repast.simphony.parameter.Parameters;

public interface ParameterSetter {

	void next(Parameters params);
}
