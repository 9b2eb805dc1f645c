/*
 * Stand-in for Repast Simphony's Grid: objects placed at cells of a two-dimensional grid.
 */
package repast.simphony.space.grid;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import repast.simphony.space.projection.Projection;

/**
 * Unlike Repast's Grid, which is an interface, this stub is a concrete class that keeps each
 * cell's objects in a map keyed by point.
 */
public class Grid<T> implements Projection<T> {

	private final String name;
	private final GridBuilderParameters<T> parameters;
	private final Map<GridPoint, List<T>> cells = new HashMap<GridPoint, List<T>>();

	public Grid(String name, GridBuilderParameters<T> parameters) {
		this.name = name;
		this.parameters = parameters;
	}

	@Override
	public String getName() {
		return name;
	}

	public GridDimensions getDimensions() {
		return new GridDimensions(parameters.dimensions);
	}

	public boolean isMultiOccupancy() {
		return parameters.multiOccupancy;
	}

	/** The first object at the cell, or null when it is empty. */
	public T getObjectAt(int... coords) {
		List<T> objects = cells.get(new GridPoint(parameters.borders.translate(coords, parameters.dimensions)));
		return objects == null || objects.isEmpty() ? null : objects.get(0);
	}

	public boolean moveTo(T object, GridPoint point) {
		GridPoint inside = new GridPoint(parameters.borders.translate(point.toIntArray(null), parameters.dimensions));
		if (!isMultiOccupancy() && getObjectAt(inside.toIntArray(null)) != null)
			return false;
		for (List<T> objects : cells.values())
			objects.remove(object);
		cells.computeIfAbsent(inside, p -> new ArrayList<T>()).add(object);
		return true;
	}

	public void add(T object) {
		parameters.adder.add(this, object);
	}
}
