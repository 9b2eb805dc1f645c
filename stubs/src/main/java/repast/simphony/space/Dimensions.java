/*
 * Stand-in for Repast Simphony's Dimensions: the extent of a value layer, width and height as
 * doubles.
 */
package repast.simphony.space;

public class Dimensions {

	private final int[] extents;

	public Dimensions(int... extents) {
		this.extents = extents.clone();
	}

	public double getWidth() {
		return extents[0];
	}

	public double getHeight() {
		return extents.length > 1 ? extents[1] : 0;
	}
}
