package valsavik.models.abstract_impl;

import valsavik.data.Businesstypes;
import valsavik.data.CLCover;
import valsavik.data.Issuetypes;
import valsavik.models.IBusinessModel;
import valsavik.types.IBooleanAllCells;
import valsavik.types.IBusinesstypesAllCells;
import valsavik.types.IFloorSpaceAllCells;
import valsavik.types.ISatisfaction;

import java.util.Map;
import java.util.Set;

import repast.simphony.space.grid.GridPoint;

/**
 * Base for business models. Every interface method is redeclared abstract, so a subclass must
 * supply all seven. The comments note which results are exported to other models and which are
 * kept for observing only.
 */
public abstract class AbstractBusinessModel implements IBusinessModel {

    /**
     * Holds no state, so subclasses need no setup from here.
     */
    public  AbstractBusinessModel() {};
    
    /**
	 * plus: not exporting and business presence (viable commercial locations)
	 */   
	abstract public IBusinesstypesAllCells getBusinessPresence();

	/**
	 * requires to export and vanilla infrastructure demand (drive for improvement)
	 */
	abstract public IBooleanAllCells getInfrastructureDemand();

	/**
	 * exporting land-use proposal and distinct different land use type for each cell
	 */
	abstract public Map<GridPoint, CLCover> getLandUseChanges();
	
	/**
	 * plus: not exporting (drives local retail/commercial demand in a decoupled substructure)
	 */
	abstract public IFloorSpaceAllCells getCommercialSpaceDemand();


	/**
	 * not exporting (no neccessity for construction) but for observing
	 */
	abstract public Map<GridPoint, Map<Businesstypes, Map<Issuetypes, ISatisfaction>>> getSatisfaction();
	
	/**
	 * not exporting (no neccessity for construction)
	 */
	abstract public IFloorSpaceAllCells getCommercialSpaceOccupation();

	/**
	 * exporting (required for permission to or construction proposals) to Teilnutzungsplaene, Bebauungsplaene, Flaechennutzungsplaene
	 */
	abstract public Set<Map<GridPoint, CLCover>> getProposalsNeedingPermission();
	
}
