/*
 * Stand-in for Repast Simphony's ParameterFormatException: a parameter's text is malformed.
 */
package repast.simphony.parameter;

public class ParameterFormatException extends Exception {

	private static final long serialVersionUID = 1L;

	public ParameterFormatException(String message) {
		super(message);
	}
}
