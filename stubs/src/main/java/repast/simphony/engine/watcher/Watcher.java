/*
 * Stand-in for Repast Simphony's watcher machinery: notes the watched fields of the watchees and,
 * after each action, calls the watcher method for every field whose value changed, when the
 * trigger condition is empty or holds. Conditions take the two forms
 * '$watchee.method().method() == "TEXT"' and 'full.class.Name.staticMethod().method() == "TEXT"'.
 */
package repast.simphony.engine.watcher;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import repast.simphony.engine.schedule.Schedule;
import repast.simphony.engine.schedule.ScheduledAction;

public class Watcher {

	private final Object watcher;
	private final Method method;
	private final Watch watch;
	private final List<Field> fields = new ArrayList<Field>();
	private final Map<Object, Object[]> seen = new IdentityHashMap<Object, Object[]>();

	/** Watches the objects among those of the run whose class is the watchee class. */
	public Watcher(Object watcher, Method method, Watch watch, Iterable<?> runObjects) {
		this.watcher = watcher;
		this.method = method;
		this.watch = watch;
		for (Object object : runObjects) {
			if (!object.getClass().getName().equals(watch.watcheeClassName()))
				continue;
			if (fields.isEmpty())
				for (String name : watch.watcheeFieldNames().split(","))
					for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass())
						try {
							Field field = c.getDeclaredField(name.trim());
							field.setAccessible(true);
							fields.add(field);
							break;
						} catch (NoSuchFieldException e) {
							// look in the superclass
						}
			seen.put(object, values(object));
		}
	}

	private Object[] values(Object watchee) {
		Object[] values = new Object[fields.size()];
		for (int i = 0; i < values.length; i++)
			try {
				values[i] = fields.get(i).get(watchee);
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		return values;
	}

	public void check(Schedule schedule) {
		for (Map.Entry<Object, Object[]> entry : seen.entrySet()) {
			Object[] now = values(entry.getKey());
			for (int i = 0; i < now.length; i++) {
				Object before = entry.getValue()[i];
				boolean changed = fields.get(i).getType().isPrimitive() ? !Objects.equals(before, now[i])
						: before != now[i];
				if (changed && holds(watch.triggerCondition(), entry.getKey()))
					trigger(schedule);
			}
			entry.setValue(now);
		}
	}

	private void trigger(Schedule schedule) {
		ScheduledAction action = new ScheduledAction(watcher, method,
				schedule.getTickCount() + watch.scheduleTriggerDelta(), 0, watch.scheduleTriggerPriority());
		if (watch.whenToTrigger() == WatcherTriggerSchedule.IMMEDIATE)
			action.execute();
		else
			schedule.schedule(action);
	}

	static boolean holds(String condition, Object watchee) {
		if (condition.trim().isEmpty())
			return true;
		// Only one comparison of a call chain with a quoted text is parsed here, while Repast
		// accepts a general boolean expression as the trigger condition.
		String[] sides = condition.split("==", 2);
		if (sides.length < 2)
			throw new IllegalArgumentException("Unsupported trigger condition: " + condition);
		String expected = sides[1].trim().replaceAll("^\"|\"$", "");
		String[] calls = sides[0].trim().split("\\.");
		Object value = watchee;
		Class<?> type = watchee.getClass();
		int first = 1;
		if (!calls[0].equals("$watchee")) {
			value = null;
			for (first = calls.length - 1; first > 0; first--) {
				try {
					type = Class.forName(String.join(".", java.util.Arrays.copyOfRange(calls, 0, first)));
					break;
				} catch (ClassNotFoundException e) {
					// try a shorter class name
				}
			}
			if (first == 0)
				throw new IllegalArgumentException("No class in trigger condition: " + condition);
		}
		try {
			for (int i = first; i < calls.length; i++) {
				Method call = type.getMethod(calls[i].replace("()", "").trim());
				value = call.invoke(value);
				if (value == null)
					return false;
				type = call.getReturnType();
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("Trigger condition fails: " + condition, e);
		}
		return String.valueOf(value).equals(expected);
	}
}
