/*
 * Stand-in for Repast Simphony's StringConverter: turns a parameter's value into text and back.
 */
package repast.simphony.parameter;

public interface StringConverter<T> {

	String toString(T obj);

	T fromString(String strRep);
}
