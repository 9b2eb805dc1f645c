/*
 * Converts between a list of integers and text with the numbers separated by spaces.
 */
package valsavik.common;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

import repast.simphony.parameter.StringConverter;

public class IntegerArrayConverter implements StringConverter<List<Integer>> {
	private final Logger log = Logger.getLogger(this.getClass());

	@Override
	public String toString(List<Integer> obj) {
		StringBuffer sb = new StringBuffer();
		// Each value gets a trailing space, and trim drops the last one; an empty list gives an
		// empty string.
		for (Integer d:obj)
			sb.append(d+" ");
		return sb.toString().trim();
	}

	@Override
	public List<Integer> fromString(String strRep) {
		List<Integer> list = new ArrayList<Integer>();
		// Same parsing as DoubleArrayConverter: the empty matches at the spaces are skipped.
		Pattern numberPattern = Pattern.compile("([+-]?\\d*\\.?[Ee]?[+-]?\\d*) *?");
		Matcher numberMatcher = numberPattern.matcher(strRep);
		while (numberMatcher.find()) {
			// The pattern has one group, so groupCount is 1 and only group 0, the whole match, is
			// read.
			for (int i=0; i < numberMatcher.groupCount(); i++) {
				// empty matches fall between numbers
					if (!numberMatcher.group(i).isEmpty())
						list.add((int) Double.parseDouble(numberMatcher.group(i)));
			}	
		}
		return list;
	}
}
