/*
 * Declares a double value and the MIN, NODATA and MAX bounds around it.
 */
package valsavik.types;

public interface ISupply {

	double value();	
	double MIN();
	double NODATA();
	double MAX();

}
