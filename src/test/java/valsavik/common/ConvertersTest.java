/*
 * Round-trips text through the number-list, enum and year converters.
 */
package valsavik.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import valsavik.data.DecisionMode;

import java.util.Arrays;

import org.junit.Test;

public class ConvertersTest {

	@Test
	public void numberListsRoundTrip() {
		// Tokens are separated by spaces and parsed in double syntax, so 3e2 gives 300.0.
		assertArrayEquals(new double[] { 1.0, -2.0, 3e2 }, new DoubleArrayConverter().fromString("1.0 -2.0 3e2"), 0);
		DoubleArrayConverter doubles = new DoubleArrayConverter();
		assertEquals("1.5 2.0", doubles.toString(doubles.fromString("1.5 2.0")));
		IntegerArrayConverter ints = new IntegerArrayConverter();
		assertEquals(Arrays.asList(100, 80), ints.fromString("100 80"));
		// 3.7 gives 3, not 4, so the integer converter truncates rather than rounds.
		assertEquals("3 4", ints.toString(ints.fromString("3.7 4")));
		// extra spaces give empty matches, which are no numbers
		assertEquals(Arrays.asList(1, 2), ints.fromString(" 1  2"));
		// An empty string gives an empty list rather than an error.
		assertEquals(Arrays.asList(), ints.fromString(""));
	}

	@Test
	public void enumsByQualifiedName() {
		EnumConverterStub<DecisionMode> modes = new EnumConverterStub<DecisionMode>();
		// Text holds the enum's fully qualified class name, then a dot and the constant name.
		assertEquals(DecisionMode.CLEVER, modes.fromString("valsavik.data.DecisionMode.CLEVER"));
		assertEquals("valsavik.data.DecisionMode.RANDOM", modes.toString(DecisionMode.RANDOM));
		EnumConverterStub<TypesArith.OP> nested = new EnumConverterStub<TypesArith.OP>();
		// A nested enum must read back from whatever text toString gives it.
		assertEquals(TypesArith.OP.DIV, nested.fromString(nested.toString(TypesArith.OP.DIV)));
	}

	@Test(expected = AssertionError.class)
	public void anEnumWithoutItsClassIsRefused() {
		new EnumConverterStub<DecisionMode>().fromString("STATIC");
	}

	@Test
	public void yearsAsFourDigits() {
		DateConverterStub years = new DateConverterStub();
		assertEquals(Integer.valueOf(1985), years.fromString("1985"));
		// Years are padded to four digits, so 50 is written as 0050.
		assertEquals("0050", years.toString(50));
	}
}
