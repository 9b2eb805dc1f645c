package valsavik.types;

/**
 * A number of type T readable as a double.
 */
public interface INumber<T> {
	double doubleValue();
}
