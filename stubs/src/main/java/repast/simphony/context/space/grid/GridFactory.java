/*
 * Stand-in for Repast Simphony's GridFactory: makes a grid on a context, places the context's
 * objects on it and registers it as the context's projection under its name.
 */
package repast.simphony.context.space.grid;

import repast.simphony.context.Context;
import repast.simphony.space.grid.Grid;
import repast.simphony.space.grid.GridBuilderParameters;

public class GridFactory {

	public <T> Grid<T> createGrid(String name, Context<T> context, GridBuilderParameters<T> parameters) {
		Grid<T> grid = new Grid<T>(name, parameters);
		for (T object : context)
			grid.add(object);
		context.addProjection(grid);
		return grid;
	}
}
