/*
 * Stand-in for Repast Simphony's @ScheduledMethod: the method runs at start, then every interval
 * ticks when interval is above 0; higher priority runs first within a tick.
 */
package repast.simphony.engine.schedule;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ScheduledMethod {

	double start() default 1;

	double interval() default 0;

	double priority() default 0;

	boolean shuffle() default true;
}
