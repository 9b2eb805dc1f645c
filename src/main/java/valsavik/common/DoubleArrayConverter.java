package valsavik.common;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;
import org.junit.Test;

import repast.simphony.parameter.StringConverter;

public class DoubleArrayConverter implements StringConverter {
	private final Logger log = Logger.getLogger(this.getClass());

	@Override
	public String toString(Object obj) {
		StringBuffer sb = new StringBuffer();
		// The object must be a double[], as fromString gives; values are joined by single spaces
		// and the trailing space is dropped.
		for (double d:(double[])obj)
			sb.append(d+" ");
		return sb.toString().trim();
	}

	@Override
	public double[] fromString(String strRep) {
		List<Double> list = new ArrayList<Double>();
		// Each number match is followed by an empty match at the separating space, and every
		// further space, leading ones included, gives another empty match.
		Pattern numberPattern = Pattern.compile("([+-]?\\d*\\.?[Ee]?[+-]?\\d*) *?");
		Matcher numberMatcher = numberPattern.matcher(strRep);
		while (numberMatcher.find()) {
			// The pattern has one group, so only group 0, the whole number, is read.
			for (int i=0; i < numberMatcher.groupCount(); i++) {
				// empty matches fall between numbers
					if (!numberMatcher.group(i).isEmpty())
						list.add(Double.parseDouble(numberMatcher.group(i)));
				
			}	
		}
		int j=0;
		double[] doubleArray = new double[list.size()];
		for (Double d:list)
			doubleArray[j++] = d;
		return doubleArray;
	}
	
	/**
	 * Logs "1.0 -2.0 3.0" with sum 2.0; exceptions are logged and fail the test.
	 */
	@Test
	public void runFromString(){
		try{
			double sum = 0.0;
			double[] values = fromString("1.0 -2.0 3.0");
			for (double d:values){
				sum+=d;
				log.debug(d);}
			log.debug("Sum of floats: "+ sum);
		}
		catch (Exception e){
			log.error(e.getStackTrace()[0]);
			throw new AssertionError(e);
		}
	}

}
