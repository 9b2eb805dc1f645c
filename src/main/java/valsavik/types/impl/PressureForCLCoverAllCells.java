/*
 * Wraps a map from grid cells to per-CLCover pressures as an IPressureForCLCoverAllCells; it adds
 * only a constructor to the inherited map adapter.
 */
package valsavik.types.impl;

import valsavik.data.CLCover;
import valsavik.types.IPressure;
import valsavik.types.IPressureForCLCoverAllCells;

import java.util.Map;

import repast.simphony.space.grid.GridPoint;

public class PressureForCLCoverAllCells extends AbstractMapAdapter<GridPoint, Map<CLCover, IPressure>>
									  implements IPressureForCLCoverAllCells {


	public PressureForCLCoverAllCells(Map<GridPoint, Map<CLCover, IPressure>> grid) {
		super(grid);
	}

}
