package valsavik.common;

import valsavik.models.bindings.Operators;

import java.lang.reflect.Method;
import java.util.Collection;

import org.apache.log4j.Logger;

public class Utils {

	private static final Logger log = Logger.getLogger(Utils.class);

	public static Object evalForeignMethod(Object object, String name) {
		return evalForeignMethod(object, name, new Class<?>[0], new Object[0]);
	}

	/**
	 * Calls the public method by reflection and returns its result; a method the object lacks, or
	 * one that fails, is logged and gives null.
	 */
	public static Object evalForeignMethod(Object object, String name, Class<?>[] types, Object[] args) {
		try {
			Method method = object.getClass().getMethod(name, types);
			return method.invoke(object, args);
		} catch (Throwable t) {
			log.debug(object.getClass().getSimpleName() + " can't " + name + ": " + t);
			return null;
		}
	}

	/**
	 * Folds the values with AND or OR; no other operator combines booleans.
	 */
	public static boolean combine(Operators operator, Collection<Boolean> values) {
		switch (operator) {
		case AND:
			return !values.contains(Boolean.FALSE);
		case OR:
			return values.contains(Boolean.TRUE);
		default:
			throw new IllegalArgumentException(operator + " does not combine booleans");
		}
	}
}
