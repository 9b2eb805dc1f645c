/*
 * Stand-in for Repast Simphony's ControllerRegistry: the master context id, the actions of each
 * context and the parameter setters of a scenario.
 */
package repast.simphony.engine.environment;

import java.util.List;

public interface ControllerRegistry {

	void setMasterContextId(Object contextId);

	Object getMasterContextId();

	void addAction(Object contextId, ControllerAction parent, ControllerAction action);

	/** The actions of the context in the order they were added; empty when it has none. */
	List<ControllerAction> getActionTree(Object contextId);

	void addParameterSetter(ParameterSetter setter);

	List<ParameterSetter> getParameterSetters();
}
