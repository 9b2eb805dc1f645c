/*
 * Declares land-use queries: one scalar cover, per-cell covers, and per-cell vacant office space,
 * commercial space availability and vacant accommodation.
 */
package valsavik.models;

import valsavik.data.CLCover;
import valsavik.types.ICLCoverAllCells;
import valsavik.types.IFloorSpaceAllCells;
import valsavik.types.IHouseholdNumberAllCells;

public interface ILU {
	CLCover getScalarLandUse();
	ICLCoverAllCells getLandUse();
	IFloorSpaceAllCells getVacantOfficeSpace();
	IFloorSpaceAllCells getCommercialSpaceAvailability();
	IHouseholdNumberAllCells getVacantAccomodation();
	
	
	}
