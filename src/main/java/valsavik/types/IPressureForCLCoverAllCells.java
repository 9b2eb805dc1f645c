/*
 * Map from grid cell to pressure per CLCover land cover.
 */
package valsavik.types;

import valsavik.data.CLCover;

import java.util.Map;

import repast.simphony.space.grid.GridPoint;

public interface IPressureForCLCoverAllCells extends Map<GridPoint, Map<CLCover, IPressure>> {
}
