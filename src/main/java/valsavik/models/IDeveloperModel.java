/*
 * Declares what a developer model reports: per-cell land-use changes and the proposal maps needing
 * permission.
 */
package valsavik.models;

import valsavik.data.CLCover;

import java.util.Map;
import java.util.Set;

import repast.simphony.space.grid.GridPoint;

public interface IDeveloperModel {
	Set<Map<GridPoint, CLCover>> getProposalsNeedingPermission();
	Map<GridPoint, CLCover> getLandUseChanges();
	
	
	
}
