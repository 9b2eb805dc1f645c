/*
 * Stand-in for Repast Simphony's DefaultSchedulableActionFactory: one action for each
 * @ScheduledMethod method of an object, its class's and its superclasses'.
 */
package repast.simphony.engine.schedule;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class DefaultSchedulableActionFactory implements ISchedulableActionFactory {

	@Override
	public List<ISchedulableAction> createActions(Object annotated) {
		List<ISchedulableAction> actions = new ArrayList<ISchedulableAction>();
		for (Class<?> c = annotated.getClass(); c != null; c = c.getSuperclass()) {
			for (Method method : c.getDeclaredMethods()) {
				ScheduledMethod planned = method.getAnnotation(ScheduledMethod.class);
				if (planned != null)
					actions.add(new ScheduledAction(annotated, method, planned.start(), planned.interval(),
							planned.priority()));
			}
		}
		return actions;
	}
}
