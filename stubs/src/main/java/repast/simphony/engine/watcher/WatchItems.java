/*
 * Stand-in for Repast Simphony's @WatchItems: several watches on one method.
 */
package repast.simphony.engine.watcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface WatchItems {

	Watch[] watches();
}
