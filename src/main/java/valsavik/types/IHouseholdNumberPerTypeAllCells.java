/*
 * Map from grid cell to household type to its IHouseholdNumber.
 */
package valsavik.types;

import valsavik.data.Householdtypes;

import java.util.Map;

import repast.simphony.space.grid.GridPoint;

public interface IHouseholdNumberPerTypeAllCells extends Map<GridPoint, Map<Householdtypes, IHouseholdNumber>> {
}
