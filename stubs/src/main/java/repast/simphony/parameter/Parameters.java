/*
 * Stand-in for Repast Simphony's Parameters: the named values of a run, each with display name,
 * type, read-only flag and an optional converter to text.
 */
package repast.simphony.parameter;

import java.util.Map;

public class Parameters {

	static final class Parameter {
		String displayName;
		Class<?> type;
		Object value;
		boolean readOnly;
		@SuppressWarnings("rawtypes")
		StringConverter converter;
	}

	private final Map<String, Parameter> parameters;

	Parameters(Map<String, Parameter> parameters) {
		this.parameters = parameters;
	}

	Map<String, Parameter> entries() {
		return parameters;
	}

	private Parameter get(String name) {
		Parameter parameter = parameters.get(name);
		if (parameter == null)
			throw new IllegalParameterException("No parameter " + name);
		return parameter;
	}

	/** The value, or null for a name the run does not have. */
	public Object getValue(String name) {
		Parameter parameter = parameters.get(name);
		return parameter == null ? null : parameter.value;
	}

	@SuppressWarnings("unchecked")
	public String getValueAsString(String name) {
		Parameter parameter = get(name);
		return parameter.converter != null ? parameter.converter.toString(parameter.value)
				: String.valueOf(parameter.value);
	}

	public String getDisplayName(String name) {
		return get(name).displayName;
	}

	public boolean isReadOnly(String name) {
		return get(name).readOnly;
	}

	public ParametersSchema getSchema() {
		return new ParametersSchema(parameters);
	}
}
