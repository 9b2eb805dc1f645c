/*
 * Stand-in for Repast Simphony's IllegalParameterException: a parameter that the run does not
 * have.
 */
package repast.simphony.parameter;

public class IllegalParameterException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public IllegalParameterException(String message) {
		super(message);
	}
}
