/*
 * Defines seventeen constants whose labels, returned by value(), are formatted once from
 * RangeFormat.pattern when the enum class initializes.
 */
package valsavik.data;

public enum Populationclazzes {
	/**
	 * With width 2 and no decimals, 0f and 5f give "range:  0 -  5", each number padded to two
	 * characters.
	 */
	COHORT00(String.format(RangeFormat.pattern, 0f, 5f)),
	COHORT01(String.format(RangeFormat.pattern, 5f, 10f)),
	COHORT02(String.format(RangeFormat.pattern, 10f, 15f)),
	COHORT03(String.format(RangeFormat.pattern, 15f, 20f)),
	COHORT04(String.format(RangeFormat.pattern, 20f, 25f)),
	COHORT05(String.format(RangeFormat.pattern, 25f, 30f)),
	COHORT06(String.format(RangeFormat.pattern, 30f, 35f)),
	COHORT07(String.format(RangeFormat.pattern, 35f, 40f)),
	COHORT08(String.format(RangeFormat.pattern, 40f, 45f)),
	COHORT09(String.format(RangeFormat.pattern, 45f, 50f)),
	COHORT10(String.format(RangeFormat.pattern, 50f, 55f)),
	COHORT11(String.format(RangeFormat.pattern, 55f, 60f)),
	COHORT12(String.format(RangeFormat.pattern, 60f, 65f)),
	COHORT13(String.format(RangeFormat.pattern, 65f, 70f)),
	COHORT14(String.format(RangeFormat.pattern, 70f, 75f)),
	COHORT15(String.format(RangeFormat.pattern, 75f, 80f)),
	/**
	 * The last constant spans 80 to 999; width 2 is only a minimum, so it prints "range: 80 -
	 * 999".
	 */
	COHORT16(String.format(RangeFormat.pattern, 80f, 999f));
	
	private String description;
	
	Populationclazzes(String value) {
		this.description = value;
	}
	
	public final String value() {
		return description;
	}

}
