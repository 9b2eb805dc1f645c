/*
 * Stand-in for Repast Simphony's GUIParametersManager: holds a run's parameters and takes the
 * ones the controller hands on.
 */
package repast.simphony.ui;

import repast.simphony.engine.environment.ParameterSetter;
import repast.simphony.parameter.Parameters;

public class GUIParametersManager implements ParameterSetter {

	private Parameters parameters;

	public GUIParametersManager(Parameters parameters, Object panel) {
		this.parameters = parameters;
	}

	public Parameters getParameters() {
		return parameters;
	}

	@Override
	public void next(Parameters params) {
		this.parameters = params;
	}
}
