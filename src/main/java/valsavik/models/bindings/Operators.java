package valsavik.models.bindings;

/**
 * Operators to combine data out of several maps, ala:
 * settingsPersonsLarge OPERATOR settingsPersonsMedium OPERATOR settingsPersonsSmall ...
 * where OPERATOR is one of PLUS, MINUS, DIVIDES, TIMES, AND, OR.
 *
 */
@SuppressWarnings("unused")
public enum Operators {
	PLUS,
	MINUS,
	TIMES,
	DIVIDES,
	AND,
	OR;
}
