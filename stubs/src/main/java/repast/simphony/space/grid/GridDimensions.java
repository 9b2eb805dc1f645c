/*
 * Stand-in for Repast Simphony's GridDimensions: the integer extent of a grid.
 */
package repast.simphony.space.grid;

public class GridDimensions {

	private final int[] extents;

	public GridDimensions(int... extents) {
		this.extents = extents.clone();
	}

	public int getWidth() {
		return extents[0];
	}

	public int getHeight() {
		return extents[1];
	}

	public int[] toIntArray(int[] array) {
		if (array == null || array.length < extents.length)
			array = new int[extents.length];
		System.arraycopy(extents, 0, array, 0, extents.length);
		return array;
	}
}
