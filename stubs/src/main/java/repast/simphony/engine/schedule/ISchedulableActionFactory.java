/*
 * Stand-in for Repast Simphony's ISchedulableActionFactory: makes the actions of an object.
 */
package repast.simphony.engine.schedule;

import java.util.List;

public interface ISchedulableActionFactory {

	List<ISchedulableAction> createActions(Object annotated);
}
