/*
 * Checks the TypesUtils sums and products over bounded value types, and the TypesArith reductions.
 * Results are clamped to a type's MAX, an empty sum is 0 and an empty product is 1. The generic
 * forms choose the operation from the first element's type and give null for an empty list or an
 * unsupported type. reduceNA leaves zeros out of products.
 */
package valsavik.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import valsavik.types.impl.HouseholdNumber;
import valsavik.types.impl.Pressure;
import valsavik.types.impl.Satisfaction;
import valsavik.types.impl.Space;
import valsavik.types.impl.Supply;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

public class TypesUtilsTest {

	@Test
	public void sumsAndProductsStayBounded() {
		assertEquals(5, TypesUtils.sum(new HouseholdNumber(2), new HouseholdNumber(3)).value(), 0);
		assertEquals(6, TypesUtils.prod(Arrays.asList(new HouseholdNumber(2), new HouseholdNumber(3))).value(), 0);
		// 200 × 200 = 40000, and the test expects Space.MAX as the result.
		assertEquals(Space.MAX, TypesUtils.prod(new Space(200), new Space(200)).value(), 0);
		// 0.75 + 0.5 = 1.25, and the test expects Pressure.MAX as the result.
		assertEquals(Pressure.MAX, TypesUtils.sumPressures(Arrays.asList(new Pressure(0.75), new Pressure(0.5))).value(), 0);
		assertEquals(0.5, TypesUtils.prodSatisfactions(new HashSet<Satisfaction>(Arrays.asList(new Satisfaction(0.5)))).value(), 0);
		// Empty inputs give the identities: 0 for a sum and 1 for a product.
		assertEquals(0, TypesUtils.sumSupplies(new HashSet<Supply>()).value(), 0);
		assertEquals(1, TypesUtils.prodSupplies(new ArrayList<Supply>()).value(), 0);
	}

	@Test
	public void genericSumsDispatchOnTheFirstElement() {
		assertEquals(new Supply(3), TypesUtils.sumAnyType(Arrays.asList(new Supply(1), new Supply(2))));
		assertEquals(new Space(8), TypesUtils.prodAnyType(Arrays.asList(new Space(2), new Space(4))));
		assertNull(TypesUtils.sumAnyType(new ArrayList<Space>()));
		// Plain Doubles are not a supported type, so the result is null.
		assertNull(TypesUtils.sumAnyType(Arrays.asList(1.0, 2.0)));
	}

	@Test(expected = ArrayStoreException.class)
	public void genericSumsRefuseMixedTypes() {
		// ArrayStoreException means the Supply is stored into an array whose component type, taken
		// from the first element, cannot hold it.
		TypesUtils.sumAnyType(Arrays.<Object>asList(new Space(1), new Supply(1)));
	}

	@Test
	public void arithmeticReducesLists() {
		assertEquals(24f, TypesArith.reduce(TypesArith.OP.MULT, new float[] { 2, 3, 4 }), 0);
		// SUB and DIV fold from the left: 2 - 3 = -1, 8 / 4 = 2 and 5 - 3 = 2.
		assertEquals(-1f, TypesArith.reduce(TypesArith.OP.SUB, new float[] { 2, 3 }), 0);
		assertEquals(2f, TypesArith.reduce(TypesArith.OP.DIV, new Float[] { 8f, 4f }).floatValue(), 0);
		assertEquals(9f, TypesArith.reduceNA(TypesArith.OP.ADD, new float[] { 4, 5 }), 0);
		assertEquals(2, TypesArith.reduce(TypesArith.OP.SUB, new int[] { 5, 3 }));
		assertEquals(9, TypesArith.reduceNA(TypesArith.OP.ADD, new int[] { 4, 5 }));
		// reduceNA skips zero factors
		assertEquals(6, TypesArith.reduceNA(TypesArith.OP.MULT, new int[] { 0, 2, 3 }));
		// A trailing zero factor is skipped as well, so 2.5 × 0 gives 2.5.
		assertEquals(2.5f, TypesArith.reduceNA(TypesArith.OP.MULT, new float[] { 2.5f, 0f }), 0);
	}
}
