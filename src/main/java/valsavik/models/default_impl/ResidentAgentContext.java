package valsavik.models.default_impl;

import valsavik.common.LogExceptionHandler;
import valsavik.data.Householdtypes;
import valsavik.mainctrl.config.ConfManager;
import valsavik.models.config.ResidentConf;

import java.util.Iterator;

import org.apache.log4j.Logger;

import repast.simphony.context.DefaultContext;

/**
 * Context to get all agents in the specific class
 * 
 */
public class ResidentAgentContext extends DefaultContext<Object> {

	/** The logger */
	private final Logger log = Logger.getLogger(this.getClass().getName());

	@SuppressWarnings("unchecked")
	public ResidentAgentContext() {
		// The context id is the fully qualified class name.
		super(ResidentAgentContext.class.getName());

		// read model class names for resident agents
		ConfManager.RESIDENTCONF.readPureConfig();
		// The pure config is read first, so getConfig returns the resident configuration.
		ResidentConf residentConf = ConfManager.RESIDENTCONF
				.getConfig();
		final String RESIDENT_AGENT = residentConf.getAgentClassName();

		try {
			// The configured name must resolve to a class with an accessible no-argument
			// constructor, because newInstance needs one.
			Class<?> agentClazz = Class.forName(RESIDENT_AGENT);

			// One agent is added for each household type, so the context ends up holding as many
			// agents as the enum has values.
			for (final Object householdtype : Householdtypes.values()) {
				// Add resident agents (inhabitants) to context
				this.add(agentClazz.newInstance());

				// This part demonstrates how easy it is to get the agents
				// by using contexts.
				final Iterator<Object> residentIt = this.getObjects(
						agentClazz).iterator();
				// lastResident keeps the last object the iterator yields. It stays null only if the
				// context holds no instance of the class.
				Object lastResident = null;
				while (residentIt.hasNext()) {
					lastResident = residentIt.next();
				}

				this.log.trace("Added "
						+ agentClazz.getMethod("toString").invoke(lastResident)
						+ " to built "
						+ ResidentAgentContext.class.getName());
				this.log.trace("A little test:");
				// This is an example how to use the agentClazz-up-cast.
				agentClazz.getMethod("init").invoke(lastResident);
			}
		} catch (final Throwable t) {
			// Any Throwable, reflective failures included, goes to the handler. Agents added
			// before the failure remain in the context.
			LogExceptionHandler.handleException(
					ResidentAgentContext.class, t);
		}
	}

}
