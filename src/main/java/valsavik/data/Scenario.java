/*
 * Lists five scenario names as plain constants with no data attached.
 */
package valsavik.data;

public enum Scenario {
	BASELINE,
	HYPERTECH,
	PEAKOIL,
	FRAGMENTATION,
	ECOENVIRONMENTAL
}
