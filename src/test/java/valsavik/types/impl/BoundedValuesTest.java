/*
 * Checks the bounded number types of this package by their results. Values inside their bounds are
 * kept. Values outside them, or NaN, give MAX, or NaN when the extra boolean argument is true. A
 * missing value gives MIN, 0, or NaN when that boolean is true. The MAX, MIN, NODATA and
 * annotationType members and TypeUtil.guardAssignment are checked. Equality, ordering and hashing
 * follow the number held.
 */
package valsavik.types.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import valsavik.types.BoundedDouble;

import org.junit.Test;

public class BoundedValuesTest {

	@Test
	public void valuesInsideTheBoundsAreKept() {
		assertEquals(42, new HouseholdNumber(42).value(), 0);
		assertEquals(-0.5, new Pressure(-0.5).value(), 0);
		assertEquals(0.25, new PriceIndex(0.25).value(), 0);
		assertEquals(0.75, new Satisfaction(0.75).value(), 0);
		assertEquals(9999, new Space(9999).value(), 0);
		assertEquals(1e6, new Supply(1e6).value(), 0);
	}

	@Test
	public void valuesOutsideTheBoundsBecomeMaxOrPeripheralNodata() {
		assertEquals(HouseholdNumber.MAX, HouseholdNumber.valueOf(-1), 0);
		assertEquals(Pressure.MAX, Pressure.valueOf(-2), 0);
		// Here the boolean is false, so 10001, which lies past the bound, gives MAX just as the
		// one-argument valueOf does.
		assertEquals(Space.MAX, new Space(10001, false).value(), 0);
		assertTrue(Double.isNaN(HouseholdNumber.valueOf(100001, true)));
		assertTrue(Double.isNaN(Supply.getInstance(-1, true).value()));
		assertTrue(Double.isNaN(Satisfaction.valueOf(Double.NaN, true)));
		// NaN counts as out of bounds: without the boolean it becomes MAX, while with true, as for
		// Satisfaction above, it stays NaN.
		assertEquals(PriceIndex.MAX, PriceIndex.valueOf(Double.NaN), 0);
	}

	@Test
	public void withoutAValueMinOrPeripheralNodata() {
		assertEquals(-1, new Pressure().value(), 0);
		assertEquals(0, new Supply(false).value(), 0);
		assertTrue(Double.isNaN(new Space(true).value()));
	}

	@Test
	public void boundsComeFromTheAnnotation() {
		assertEquals(100000, new HouseholdNumber().MAX(), 0);
		assertEquals(-1, new Pressure().MIN(), 0);
		assertTrue(Double.isNaN(new Supply().NODATA()));
		assertEquals(BoundedDouble.class, new Satisfaction().annotationType());
		// The first argument, 0, comes back unchanged, while 1.5 gives back the fourth argument,
		// 5.
		assertEquals(0, TypeUtil.guardAssignment(0, 0, 1, 5), 0);
		assertEquals(5, TypeUtil.guardAssignment(1.5, 0, 1, 5), 0);
	}

	@Test
	public void comparedByValueAndNodataNeverEqual() {
		assertEquals(new Space(3), new Space(3.0));
		// Two NaN values are never equal, yet compareTo ranks them alike, so equals and compareTo
		// disagree for them.
		assertFalse(new Space(true).equals(new Space(true)));
		assertEquals(0, new Space(true).compareTo(new Space(true)));
		assertTrue(new HouseholdNumber(1).compareTo(new HouseholdNumber(2)) < 0);
		// intValue drops the fraction, so 2.9 gives 2.
		assertEquals(2, new HouseholdNumber(2.9).intValue());
		// The lookups use fresh instances, so they pass only if equal values also give equal hash
		// codes, across the two classes mixed in one set.
		Set<Object> keys = new HashSet<>(Arrays.asList(new HouseholdNumber(1), new Pressure(0.5)));
		assertTrue(keys.contains(new HouseholdNumber(1)) && keys.contains(new Pressure(0.5)));
	}
}
