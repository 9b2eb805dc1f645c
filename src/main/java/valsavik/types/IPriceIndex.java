/*
 * Exposes a double value with the MIN, NODATA and MAX bounds it belongs to.
 */
package valsavik.types;

public interface IPriceIndex {

	double value();
	double MIN();
	double NODATA();
	double MAX();
	
}
