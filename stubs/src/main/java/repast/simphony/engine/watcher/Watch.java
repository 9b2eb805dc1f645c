/*
 * Stand-in for Repast Simphony's @Watch: the method runs when a named field of an object of the
 * watchee class changes value and the trigger condition is empty or holds.
 */
package repast.simphony.engine.watcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Watch {

	String watcheeClassName();

	/** Field names, separated by commas. */
	String watcheeFieldNames();

	String triggerCondition() default "";

	WatcherTriggerSchedule whenToTrigger() default WatcherTriggerSchedule.LATER;

	double scheduleTriggerDelta() default 1;

	double scheduleTriggerPriority() default 0;
}
