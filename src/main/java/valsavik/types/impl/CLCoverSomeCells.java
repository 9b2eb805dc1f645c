/*
 * Wraps the given map of grid points to land covers, so reads and writes go to that map itself.
 */
package valsavik.types.impl;

import valsavik.data.CLCover;
import valsavik.types.ICLCoverSomeCells;

import java.util.Map;

import repast.simphony.space.grid.GridPoint;

/**
 * Land cover of the cells it holds.
 */
public class CLCoverSomeCells extends AbstractMapAdapter<GridPoint, CLCover> implements ICLCoverSomeCells {

	public CLCoverSomeCells(Map<GridPoint, CLCover> map) {
		super(map);
	}
}
