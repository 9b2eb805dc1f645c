/*
 * Stand-in for Repast Simphony's ParameterSchema: the details of one parameter.
 */
package repast.simphony.parameter;

public class ParameterSchema {

	private final Class<?> type;

	ParameterSchema(Class<?> type) {
		this.type = type;
	}

	public Class<?> getType() {
		return type;
	}
}
