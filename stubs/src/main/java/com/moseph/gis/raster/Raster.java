/*
 * Stand-in for the com.moseph.gis.raster reader's Raster, written from how this project calls it:
 * a grid of doubles, row 0 being the top row of the file.
 */
package com.moseph.gis.raster;

public class Raster {

	private final double[][] data;

	/** An empty raster: 0 rows, 0 cols. */
	public Raster() {
		this(new double[0][0]);
	}

	public Raster(double[][] data) {
		this.data = data;
	}

	public int getRows() {
		return data.length;
	}

	public int getCols() {
		return data.length == 0 ? 0 : data[0].length;
	}

	public double getValue(int row, int col) {
		return data[row][col];
	}

	public double[][] getData() {
		return data;
	}
}
