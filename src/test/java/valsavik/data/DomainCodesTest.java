/*
 * Looks up the domain enums by their numeric codes. Known codes give their constants, NaN gives
 * CLCover.NO_DATA, and unknown codes give null, except in Priorities, which throws
 * IllegalArgumentException. Also checks DatatypeBoundaries' boolean numbers, the Space upper
 * bound, the type a boundary belongs to, the cohort range labels, and that each enum's main runs.
 */
package valsavik.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import valsavik.types.ISupply;

import org.junit.Test;

public class DomainCodesTest {

	@Test
	public void codesFindTheirConstants() {
		assertEquals(CLCover.CONTINUOUS_URBAN_FABRIC, CLCover.valueOf(111));
		assertEquals(CLCover.SCHOOL, CLCover.valueOf(1911));
		assertEquals(Householdtypes.FAMILIES_O, Householdtypes.valueOf(9.7));
		assertEquals(Issuetypes.SCHOOL_WITHIN_250, Issuetypes.valueOf(2.9));
		assertEquals(Businesstypes.RETAIL, Businesstypes.valueOf(1.9));
		assertEquals(Priorities.pLOCALS_GETDATA, Priorities.valueOf(999.7));
		// Positive infinity is a valid Priorities code and gives pINIT.
		assertEquals(Priorities.pINIT, Priorities.valueOf(Double.POSITIVE_INFINITY));
	}

	@Test
	public void noDataAndUnknownCodes() {
		assertEquals(CLCover.NO_DATA, CLCover.valueOf(Double.NaN));
		// Codes must match exactly, so 111.5 finds no constant.
		assertNull(CLCover.valueOf(111.5));
		assertNull(Householdtypes.valueOf(14));
		assertNull(Issuetypes.valueOf(-100));
		assertNull(Businesstypes.valueOf(3));
	}

	@Test(expected = IllegalArgumentException.class)
	public void unknownPrioritiesAreRefused() {
		Priorities.valueOf(5);
	}

	@Test
	public void boundariesAndCohorts() {
		assertEquals(1, DatatypeBoundaries.valueOf(true).intValue());
		assertEquals(0, DatatypeBoundaries.valueOf(false).intValue());
		assertEquals(10000, DatatypeBoundaries.Space_UPPER.value().doubleValue(), 0);
		assertEquals(ISupply.class, DatatypeBoundaries.typeOf(DatatypeBoundaries.Supply_LOWER));
		assertEquals("range:  0 -  5", Populationclazzes.COHORT00.value());
		assertEquals("range: 80 - 999", Populationclazzes.COHORT16.value());
	}

	@Test
	public void theEnumsMainsRun() {
		CLCover.main(new String[0]);
		Householdtypes.main(new String[0]);
		Issuetypes.main(new String[0]);
		Businesstypes.main(new String[0]);
		DatatypeBoundaries.main(new String[0]);
	}
}
