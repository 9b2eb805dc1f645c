/*
 * Abstract base for resident models with a no-argument constructor and no state; both interface
 * methods stay abstract, so subclasses supply per-cell household counts and satisfaction by
 * household and issue type.
 */
package valsavik.models.abstract_impl;

import valsavik.data.Householdtypes;
import valsavik.data.Issuetypes;
import valsavik.models.IResidentModel;
import valsavik.types.IHouseholdNumber;
import valsavik.types.ISatisfaction;

import java.util.Map;

import repast.simphony.space.grid.GridPoint;

public abstract class AbstractResidentModel implements IResidentModel {
	
	public AbstractResidentModel() {};
	
	abstract public Map<GridPoint,Map<Householdtypes, IHouseholdNumber>> getTotalHouseholdNumber();
	abstract public Map<GridPoint, Map<Householdtypes, Map<Issuetypes, ISatisfaction>>> getSatisfaction();


}
