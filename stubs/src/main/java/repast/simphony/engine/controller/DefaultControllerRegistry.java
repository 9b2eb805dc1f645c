/*
 * Stand-in for Repast Simphony's DefaultControllerRegistry.
 */
package repast.simphony.engine.controller;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import repast.simphony.engine.environment.ControllerAction;
import repast.simphony.engine.environment.ControllerRegistry;
import repast.simphony.engine.environment.ParameterSetter;

public class DefaultControllerRegistry implements ControllerRegistry {

	private Object masterContextId;
	private final Map<Object, List<ControllerAction>> actions = new HashMap<Object, List<ControllerAction>>();
	private final List<ParameterSetter> setters = new ArrayList<ParameterSetter>();

	@Override
	public void setMasterContextId(Object contextId) {
		masterContextId = contextId;
	}

	@Override
	public Object getMasterContextId() {
		return masterContextId;
	}

	/**
	 * The parent argument is ignored, so each context's actions form one flat list, whereas Repast
	 * Simphony places each action under its parent in a tree.
	 */
	@Override
	public void addAction(Object contextId, ControllerAction parent, ControllerAction action) {
		actions.computeIfAbsent(contextId, id -> new ArrayList<ControllerAction>()).add(action);
	}

	@Override
	public List<ControllerAction> getActionTree(Object contextId) {
		return actions.getOrDefault(contextId, new ArrayList<ControllerAction>());
	}

	@Override
	public void addParameterSetter(ParameterSetter setter) {
		setters.add(setter);
	}

	@Override
	public List<ParameterSetter> getParameterSetters() {
		return setters;
	}
}
