/*
 * Stand-in for Repast Simphony's ParametersCreator: collects parameters, then creates them.
 */
package repast.simphony.parameter;

import java.util.LinkedHashMap;
import java.util.Map;

public class ParametersCreator {

	private final Map<String, Parameters.Parameter> parameters = new LinkedHashMap<String, Parameters.Parameter>();

	public void addParameter(String name, String displayName, Class<?> type, Object value, boolean readOnly) {
		addParameter(name, displayName, type, value, readOnly, null);
	}

	public void addParameter(String name, Class<?> type, Object value, boolean readOnly) {
		addParameter(name, name, type, value, readOnly, null);
	}

	@SuppressWarnings("rawtypes")
	public void addParameter(String name, String displayName, Class<?> type, Object value, boolean readOnly,
			StringConverter converter) {
		Parameters.Parameter parameter = new Parameters.Parameter();
		parameter.displayName = displayName;
		parameter.type = type;
		parameter.value = value;
		parameter.readOnly = readOnly;
		parameter.converter = converter;
		parameters.put(name, parameter);
	}

	/** Adds every parameter of the given ones, keeping those already added. */
	public void addParameters(Parameters params) {
		for (Map.Entry<String, Parameters.Parameter> entry : params.entries().entrySet())
			parameters.putIfAbsent(entry.getKey(), entry.getValue());
	}

	public Parameters createParameters() {
		return new Parameters(new LinkedHashMap<String, Parameters.Parameter>(parameters));
	}
}
