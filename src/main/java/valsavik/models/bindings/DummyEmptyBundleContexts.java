/*
 * Repast context builder that hands back the context it receives unchanged: build stores it in a
 * static field, and fillMainContext only logs "loaded" at error level and returns that same field.
 */
package valsavik.models.bindings;

import org.apache.log4j.Logger;

import repast.simphony.context.Context;
import repast.simphony.dataLoader.ContextBuilder;

public class DummyEmptyBundleContexts implements ContextBuilder<Object> {
    private final Logger log = Logger.getLogger(this.getClass().getName());

	private static Context<Object> mainContext;

	public Context<Object> build(Context<Object> context) {
		mainContext = context;
		mainContext = fillMainContext();

		return mainContext;
	}
	
	private synchronized Context<Object> fillMainContext() {
		log.error("loaded");
		
		return mainContext;
		
	}

}
