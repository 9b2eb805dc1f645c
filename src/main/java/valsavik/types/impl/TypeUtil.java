package valsavik.types.impl;

/**
 * Checks values on assignment to the bounded value types.
 */
public class TypeUtil {
	/**
	 * Returns value when MIN <= value <= MAX, else the fallback (NaN is never in range).
	 */
	public static Double guardAssignment(double value, double MIN, double MAX, double fallback) {
		return (MIN <= value && value <= MAX) ? value : fallback;
	}
}
