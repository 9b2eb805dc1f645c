/*
 * Declares per-cell resident results: household counts by household type, and satisfaction for
 * each household type and issue type at every grid point.
 */
package valsavik.models;

import valsavik.data.Householdtypes;
import valsavik.data.Issuetypes;
import valsavik.types.IHouseholdNumber;
import valsavik.types.ISatisfaction;

import java.util.Map;

import repast.simphony.space.grid.GridPoint;

public interface IResidentModel {
	
	Map<GridPoint,Map<Householdtypes, IHouseholdNumber>> getTotalHouseholdNumber();
    Map<GridPoint, Map<Householdtypes, Map<Issuetypes, ISatisfaction>>> getSatisfaction();
}
