/*
 * Declares a double value plus MIN, NODATA and MAX accessors for its bounds.
 */
package valsavik.types;

public interface IPressure {

	double value();
	double MIN();
	double NODATA();
	double MAX();
	
}
