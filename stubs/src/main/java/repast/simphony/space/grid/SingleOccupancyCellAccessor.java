/*
 * Stand-in for Repast Simphony's SingleOccupancyCellAccessor: an object is stored only at an
 * empty cell.
 */
package repast.simphony.space.grid;

import java.util.Map;

public class SingleOccupancyCellAccessor<T> implements CellAccessor<T, Map<GridPoint, T>> {

	@Override
	public boolean put(T obj, Map<GridPoint, T> location, GridPoint point) {
		if (location.get(point) != null)
			return false;
		location.put(point, obj);
		return true;
	}
}
