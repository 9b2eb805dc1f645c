package valsavik.models;

import valsavik.data.Businesstypes;
import valsavik.data.CLCover;
import valsavik.data.Issuetypes;
import valsavik.types.IBooleanAllCells;
import valsavik.types.IBusinesstypesAllCells;
import valsavik.types.IFloorSpaceAllCells;
import valsavik.types.ISatisfaction;

import java.util.Map;
import java.util.Set;

import repast.simphony.space.grid.GridPoint;

/**
 * This is the model interface.
 *
 */
public interface IBusinessModel {

	/**
	 * plus: not exporting and business presence (viable commercial locations)
	 */
	IBusinesstypesAllCells getBusinessPresence();
	
	/**
	 * Per-cell flags marking where business drives infrastructure improvement.
	 */
	IBooleanAllCells getInfrastructureDemand();
	
	/**
	 * land-use proposal
	 */
	Map<GridPoint, CLCover> getLandUseChanges();	

	/**
	 * plus: not exporting (drives local retail/commercial demand in a decoupled substructure)
	 */
	IFloorSpaceAllCells getCommercialSpaceDemand();

	/**
	 * Satisfaction keyed by cell, then business type, then issue type.
	 */
	Map<GridPoint, Map<Businesstypes, Map<Issuetypes, ISatisfaction>>> getSatisfaction();
	
	/**
	 * minus: location by demand  -> it is not obvious how demand tricles down to actual location choice
	 */
	IFloorSpaceAllCells getCommercialSpaceOccupation();

	/**
	 * Each map is one proposal: cells with the land cover proposed for them.
	 */
	Set<Map<GridPoint, CLCover>> getProposalsNeedingPermission();


}
