/*
 * Flips a boolean flag once per tick from tick 2 on, at the model compute priority. The flag
 * starts false, so it reads true after odd-numbered calls and false after even-numbered ones.
 */
package valsavik.mainctrl;

import valsavik.common.ScheduleProperties;

import org.apache.log4j.Logger;

import repast.simphony.engine.schedule.ScheduledMethod;

/**
 * Toggles a schedule trigger every tick.
 */
public class ScheduleController {

	static final Logger log = Logger.getLogger(ScheduleController.class);

	private boolean schedTrigger1; // toggled every tick

	// -----------------------------------------------------------------------
	// schedule methods
	// -----------------------------------------------------------------------
	@ScheduledMethod(start = 2d, interval = 1d, priority = ScheduleProperties.MODEL_COMPUTE_SCHED_P)
	public void shallCompute() {
		log.trace(null);
		// switch trigger
		this.schedTrigger1 = ! this.schedTrigger1;
	}
	// -----------------------------------------------------------------------

}
