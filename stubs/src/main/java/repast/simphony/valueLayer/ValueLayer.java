/*
 * Stand-in for Repast Simphony's ValueLayer: a named layer of doubles over a grid.
 */
package repast.simphony.valueLayer;

import repast.simphony.space.Dimensions;

public interface ValueLayer {

	String getName();

	double get(double... coordinates);

	Dimensions getDimensions();
}
