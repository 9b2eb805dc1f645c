/*
 * Stand-in for Repast Simphony's parameters schema: the names of a run's parameters and their
 * details.
 */
package repast.simphony.parameter;

import java.util.Collections;
import java.util.Map;

public class ParametersSchema {

	private final Map<String, Parameters.Parameter> parameters;

	ParametersSchema(Map<String, Parameters.Parameter> parameters) {
		this.parameters = parameters;
	}

	public boolean contains(String name) {
		return parameters.containsKey(name);
	}

	public Iterable<String> parameterNames() {
		return Collections.unmodifiableSet(parameters.keySet());
	}

	/** The details of a parameter, or null for a name the run does not have. */
	public ParameterSchema getDetails(String name) {
		Parameters.Parameter parameter = parameters.get(name);
		return parameter == null ? null : new ParameterSchema(parameter.type);
	}
}
