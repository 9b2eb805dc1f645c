package valsavik.types;

import valsavik.data.CLCover;

import java.util.Map;

import repast.simphony.space.grid.GridPoint;

/**
 * Land cover information for a subset of grid cells.
 * 
 */
public interface ICLCoverSomeCells extends Map<GridPoint, CLCover> {
}
