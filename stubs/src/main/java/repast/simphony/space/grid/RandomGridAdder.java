/*
 * Stand-in for Repast Simphony's RandomGridAdder: places an object at a random cell of a grid,
 * an empty one when the grid is not multi-occupancy.
 */
package repast.simphony.space.grid;

import java.util.ArrayList;
import java.util.List;

import repast.simphony.random.RandomHelper;

public class RandomGridAdder<T> {

	public void add(Grid<T> grid, T object) {
		int width = grid.getDimensions().getWidth();
		int height = grid.getDimensions().getHeight();
		List<GridPoint> cells = new ArrayList<GridPoint>();
		for (int x = 0; x < width; x++)
			for (int y = 0; y < height; y++)
				if (grid.isMultiOccupancy() || grid.getObjectAt(x, y) == null)
					cells.add(new GridPoint(x, y));
		if (cells.isEmpty())
			throw new IllegalStateException("No free cell in grid " + grid.getName());
		grid.moveTo(object, cells.get(RandomHelper.nextIntFromTo(0, cells.size() - 1)));
	}
}
