/*
 * Holds the format string from which every cohort label is built.
 */
package valsavik.data;

final class RangeFormat {
	static String pattern = "range: %2.0f - %2.0f";
}
