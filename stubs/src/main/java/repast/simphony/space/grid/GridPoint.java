/*
 * Stand-in for Repast Simphony's GridPoint: integer coordinates, equal and hashed by them.
 */
package repast.simphony.space.grid;

import java.util.Arrays;

public class GridPoint {

	private final int[] point;

	public GridPoint(int... point) {
		this.point = point.clone();
	}

	public int getX() {
		return point[0];
	}

	public int getY() {
		return point[1];
	}

	/** Copies the coordinates into the given array when it fits, else into a new one. */
	public int[] toIntArray(int[] array) {
		if (array == null || array.length < point.length)
			array = new int[point.length];
		System.arraycopy(point, 0, array, 0, point.length);
		return array;
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof GridPoint && Arrays.equals(point, ((GridPoint) obj).point);
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(point);
	}

	@Override
	public String toString() {
		return Arrays.toString(point);
	}
}
