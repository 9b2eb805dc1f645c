package valsavik.models;

import valsavik.data.CLCover;
import valsavik.types.ICLCoversAllCells;
import valsavik.types.IPressure;

import java.util.Map;
import java.util.Set;

import repast.simphony.space.grid.GridPoint;

/**
 * Proposal maps serve as set elements and map keys here. Changing one after handing it over alters
 * its hashCode, and lookups then miss.
 */
public interface IPlannerModel {
	/**
	 * Takes all permitted land use into account of the same or previous time step
	 */
	ICLCoversAllCells getPermittedLandUse();
	
	 /**
	 * global influence on planning decisions
	 */
	Map<CLCover, IPressure> getGlobalPressure();
	
	/*
	 * local influence on planning decisions
	 */
	Map<GridPoint,Map<CLCover, IPressure>> getSpatialPressure(); 
	
	/**
	 * Gets all pending proposals independent from previous decisions, that took place at the same time step
	 */
	Set<Map<GridPoint, CLCover>> getPendingProposals();
	
	/*
	 * Returns the permission for the pending proposal
	 */
	Map<Map<GridPoint, CLCover>, Boolean> getPermissionForProposals();


}
