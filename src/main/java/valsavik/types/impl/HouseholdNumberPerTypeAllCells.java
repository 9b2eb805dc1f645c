/*
 * Wraps a map from grid cells to per-household-type counts as an IHouseholdNumberPerTypeAllCells;
 * the class adds only a constructor, so its map behaviour is inherited from AbstractMapAdapter.
 */
package valsavik.types.impl;

import valsavik.data.Householdtypes;
import valsavik.types.IHouseholdNumber;
import valsavik.types.IHouseholdNumberPerTypeAllCells;

import java.util.Map;

import repast.simphony.space.grid.GridPoint;

public class HouseholdNumberPerTypeAllCells extends AbstractMapAdapter<GridPoint, Map<Householdtypes, IHouseholdNumber>>
									  implements IHouseholdNumberPerTypeAllCells {


	public HouseholdNumberPerTypeAllCells(Map<GridPoint, Map<Householdtypes, IHouseholdNumber>> grid) {
		super(grid);
	}

}
