/*
 * Repast context named "AgentContext" that holds DummyAgent instances; the constructor logs its
 * own class and then adds exactly one new agent.
 */
package valsavik.models.bindings;

import org.apache.log4j.Logger;

import repast.simphony.context.DefaultContext;

public class DummyAgentContext extends DefaultContext<DummyAgent> {

	private final Logger log = Logger.getLogger(this.getClass().getName());

	public DummyAgentContext() {
		super("AgentContext");
		log.debug("Cheers from: "+this.getClass().getName());
		
		DummyAgent agent = new DummyAgent();
		
		add(agent);
		
	}

}
