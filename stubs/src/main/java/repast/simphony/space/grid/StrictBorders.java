/*
 * Stand-in for Repast Simphony's StrictBorders: coordinates outside the grid are refused.
 */
package repast.simphony.space.grid;

public class StrictBorders implements GridPointTranslator {

	@Override
	public int[] translate(int[] coords, int[] extents) {
		for (int i = 0; i < coords.length; i++)
			if (coords[i] < 0 || coords[i] >= extents[i])
				throw new IllegalArgumentException("Coordinate " + coords[i] + " outside 0.." + (extents[i] - 1));
		return coords;
	}
}
