/*
 * Agent with no behaviour; constructing one only logs its runtime class name at debug level.
 */
package valsavik.models.bindings;

import org.apache.log4j.Logger;

public class DummyAgent {

	private final Logger log = Logger.getLogger(this.getClass().getName());

	public DummyAgent() {
		log.debug("Cheers from: "+this.getClass().getName());
	}


}
