/*
 * Converts a year parameter: fromString parses an integer, and toString formats January 1 of that
 * year.
 */
package valsavik.common;

import java.util.Calendar;
import java.util.GregorianCalendar;

import repast.simphony.parameter.StringConverter;

public class DateConverterStub implements StringConverter<Integer> {

	@Override
	public Integer fromString(String strRep) {
		return Integer.parseInt(strRep);
	}

	@Override
	public String toString(Integer year) {
		Calendar c = new GregorianCalendar(year, 0, 1 );
		// %tY pads the year to at least four digits.
		return String.format("%1$tY",c);
	}
		
		
}
