/*
 * Stand-in for Repast Simphony's parameters schema: the names of a run's parameters.
 */
package repast.simphony.parameter;

import java.util.Set;

public class ParametersSchema {

	private final Set<String> names;

	ParametersSchema(Set<String> names) {
		this.names = names;
	}

	public boolean contains(String name) {
		return names.contains(name);
	}

	public Iterable<String> parameterNames() {
		return names;
	}
}
