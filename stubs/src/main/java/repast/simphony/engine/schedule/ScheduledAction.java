/*
 * Stand-in for Repast Simphony's method actions: calls a method of an object at its next time,
 * and again every interval ticks when interval is above 0.
 */
package repast.simphony.engine.schedule;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ScheduledAction implements ISchedulableAction {

	private static int orderCount;

	private final Object target;
	private final Method method;
	private final double interval;
	private final double priority;
	private final int orderIndex = orderCount++;
	double nextTime;

	public ScheduledAction(Object target, Method method, double start, double interval, double priority) {
		this.target = target;
		this.method = method;
		this.nextTime = start;
		this.interval = interval;
		this.priority = priority;
	}

	@Override
	public double getNextTime() {
		return nextTime;
	}

	@Override
	public double getPriority() {
		return priority;
	}

	@Override
	public int getOrderIndex() {
		return orderIndex;
	}

	double getInterval() {
		return interval;
	}

	public void execute() {
		try {
			method.setAccessible(true);
			method.invoke(target);
		} catch (InvocationTargetException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			if (e.getCause() instanceof Error)
				throw (Error) e.getCause();
			throw new IllegalStateException(e.getCause());
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}
}
