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
		for (Integer d:obj)
			sb.append(d+" ");
		// Joins with single spaces, the form fromString expects.
		return sb.toString().trim();
	}

	@Override
	public List<Integer> fromString(String strRep) {
		List<Integer> list = new ArrayList<Integer>();
		// Same parsing as DoubleArrayConverter: the empty matches at the spaces are skipped.
		Pattern enumTypeRegexPattern = Pattern.compile("([+-]?\\d*\\.?[Ee]?[+-]?\\d*) *?");
		Matcher enumTypeRegexMatcher = enumTypeRegexPattern.matcher(strRep);
		int j=0;
		while (enumTypeRegexMatcher.find()) {
			j++;
			for (int i=0; i < enumTypeRegexMatcher.groupCount(); i++) {
				// empty matches fall between numbers
					if (!enumTypeRegexMatcher.group(i).isEmpty())
						list.add(new Double(enumTypeRegexMatcher.group(i)).intValue());
			}	
		}
		return list;
	}
}
