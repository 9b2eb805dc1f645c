/*
 * Stand-in for Repast Simphony's GridValueLayer: one double per grid cell, with a default value
 * and a border rule (strict when none is given).
 */
package repast.simphony.valueLayer;

import java.util.Arrays;

import repast.simphony.space.Dimensions;
import repast.simphony.space.grid.GridPointTranslator;
import repast.simphony.space.grid.StrictBorders;

public class GridValueLayer implements ValueLayer {

	private final String name;
	private final GridPointTranslator borders;
	private final int[] dimensions;
	private final double[] values;

	public GridValueLayer(String name, double defaultValue, boolean dense, GridPointTranslator borders,
			int... dimensions) {
		this.name = name;
		this.borders = borders;
		this.dimensions = dimensions.clone();
		int cells = 1;
		for (int extent : dimensions)
			cells *= extent;
		// The dense argument is ignored, so every layer is stored as one full array, whereas
		// Repast chooses dense or sparse storage by that flag.
		this.values = new double[cells];
		Arrays.fill(values, defaultValue);
	}

	public GridValueLayer(String name, double defaultValue, boolean dense, int... dimensions) {
		this(name, defaultValue, dense, new StrictBorders(), dimensions);
	}

	public GridValueLayer(String name, boolean dense, int... dimensions) {
		this(name, 0, dense, dimensions);
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public Dimensions getDimensions() {
		return new Dimensions(dimensions);
	}

	public void set(double value, int... coordinates) {
		values[index(coordinates)] = value;
	}

	@Override
	public double get(double... coordinates) {
		int[] cell = new int[coordinates.length];
		for (int i = 0; i < cell.length; i++)
			cell[i] = (int) coordinates[i];
		return values[index(cell)];
	}

	private int index(int[] coordinates) {
		if (coordinates.length != dimensions.length)
			throw new IllegalArgumentException(coordinates.length + " coordinates for a layer of " + dimensions.length
					+ " dimensions");
		int[] inside = borders.translate(coordinates, dimensions);
		int index = 0;
		for (int i = dimensions.length - 1; i >= 0; i--)
			index = index * dimensions[i] + inside[i];
		return index;
	}
}
