/*
 * Constant schedule priorities and watcher trigger conditions. In Repast, higher priority runs
 * first within a tick, so for one tick the main controller computes at 1000, models fetch data at
 * 999, then compute at 998. Initialisation and watcher triggers use infinite or maximal priority.
 */
package valsavik.common;

public final class ScheduleProperties {

	public static final double MAINCTRL_COMPUTE_SCHED_P = 1000;
	public static final double MAINCTRL_GETDATA_SCHED_P  = Double.POSITIVE_INFINITY;
	public static final double MAINCTRL_INIT_SCHED_P = Double.POSITIVE_INFINITY;

	public static final double MODEL_COMPUTE_SCHED_P = 998;
	public static final double MODEL_GETDATA_SCHED_P = 999;
	public static final double MODEL_INIT_SCHED_P = Double.MAX_VALUE;

	public static final double AGENT_INIT_WATCH_TRIGGER_P = Double.POSITIVE_INFINITY;
	public static final double AGENT_STEP_WATCH_TRIGGER_P = Double.POSITIVE_INFINITY;


	public static final boolean NO_TEST_SCHEDULE = false;
	/**
	 * Watcher condition strings that compare the watched object's decision mode name.
	 */
	public static final String DECISION_MODE_IS_STATIC_COND = "$watchee.getDecisionMode().name() == \"STATIC\"";
	public static final String DECISION_MODE_IS_CLEVER_COND = "$watchee.getDecisionMode().name() == \"CLEVER\"";
	public static final String DECISION_MODE_IS_RANDOM_COND = "$watchee.getDecisionMode().name() == \"RANDOM\"";
}
