/*
 * Exposes a double value together with its MIN, NODATA and MAX bounds.
 */
package valsavik.types;

public interface IHouseholdNumber {

	double value();	
	double MIN();
	double NODATA();
	double MAX();

}
