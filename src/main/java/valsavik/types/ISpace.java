/*
 * Exposes a double value along with its MIN, NODATA and MAX bounds.
 */
package valsavik.types;

public interface ISpace {

	double value();	
	double MIN();
	double NODATA();
	double MAX();

}
