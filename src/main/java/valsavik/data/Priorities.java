/*
 * Named scheduling priority levels, each holding a double, with a lookup from a number back to its
 * constant.
 */
package valsavik.data;

public enum Priorities {
	
	/*
	 * mainctrl
	 */
	pINIT(Double.POSITIVE_INFINITY), 
	

	/*
	 * MARKET
	 */
	pINIT_GLOBALS_GETDATA(Double.MAX_VALUE),
	pGLOBALS_GETDATA(Double.POSITIVE_INFINITY),
	
	pTICK_LOGGER(Double.POSITIVE_INFINITY), 

	pGLOBALS_COMPUTE(1000),
	pLOCALS_GETDATA(999), 
	pLOCALS_COMPUTE(998), 

	/*
	 * mainctrl
	 */
	pRESULTS(Double.NEGATIVE_INFINITY);

	
	
	private Priorities(double value) {
		this.value = value;
	}
	
	private double value;

	public final double value() { return value; }			

	/**
	 * Compares truncated int values in declaration order: 999.7 finds pLOCALS_GETDATA, while both
	 * positive infinity and Double.MAX_VALUE truncate to Integer.MAX_VALUE, so they find pINIT.
	 */
	public static final Priorities valueOf(double value) {
		int intvalue = (int) value;
		for (Priorities c : Priorities.values())
			if ((int) c.value()==intvalue)
				return c;

		throw new IllegalArgumentException("No constant defined for code " + value);
	}
	
}
