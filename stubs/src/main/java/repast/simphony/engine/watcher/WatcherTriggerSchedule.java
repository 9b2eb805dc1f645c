/*
 * Stand-in for Repast Simphony's WatcherTriggerSchedule: when a triggered watcher runs.
 */
package repast.simphony.engine.watcher;

public enum WatcherTriggerSchedule {
	/** Right after the action that changed the watched field. */
	IMMEDIATE,
	/** At the current tick plus the watch's scheduleTriggerDelta. */
	LATER
}
