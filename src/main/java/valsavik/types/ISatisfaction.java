/*
 * Declares a double value and its MIN, NODATA and MAX bounds.
 */
package valsavik.types;

public interface ISatisfaction {

	double value();
	double MIN();
	double NODATA();
	double MAX();

}
