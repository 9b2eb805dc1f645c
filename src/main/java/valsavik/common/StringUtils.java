/*
 * Returns the first name given, or defname when none is given.
 */
package valsavik.common;

public class StringUtils {
	public static String firstOrDefault(String defname, String ...name){
		return (null !=name && name.length > 0)? name[0] :  defname;
	}
}
