package valsavik.types;

import valsavik.data.CLCover;

import java.util.Map;

import repast.simphony.space.grid.GridPoint;

/**
 * Proposed land cover changes mapped to whether they are permitted.
 * 
 */
public interface IPermissionForProposalTable extends Map<Map<GridPoint, CLCover>, Boolean> {
}
