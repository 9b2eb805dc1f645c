/*
 * Stand-in for Repast Simphony's ListTokenizer: parses a list of values separated by commas or
 * spaces.
 */
package repast.simphony.parameter;

public class ListTokenizer {

	public static Integer[] parseIntValues(String list, String parameterName) throws ParameterFormatException {
		String[] items = list.trim().split("[,\\s]+");
		Integer[] values = new Integer[items.length];
		for (int i = 0; i < items.length; i++) {
			try {
				values[i] = Integer.valueOf(items[i]);
			} catch (NumberFormatException e) {
				throw new ParameterFormatException("Parameter " + parameterName + ": '" + items[i] + "' is not an int");
			}
		}
		return values;
	}
}
