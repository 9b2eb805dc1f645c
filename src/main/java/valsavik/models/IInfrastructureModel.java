/*
 * Declares what an infrastructure model reports: land-use changes, proposals needing permission,
 * and per-cell boolean layers for school supply, main-road access and public transport.
 */
package valsavik.models;

import valsavik.data.CLCover;
import valsavik.types.IBooleanAllCells;

import java.util.Map;
import java.util.Set;

import repast.simphony.space.grid.GridPoint;

public interface IInfrastructureModel {

	Set<Map<GridPoint, CLCover>> getProposalsNeedingPermission();
	Map<GridPoint, CLCover> getLandUseChanges();
		
	///Versorgungs Status wird zurückgemeldet
	IBooleanAllCells getSchoolSupply(); //TRUE = Genügend Schulen
	IBooleanAllCells getAvailabilityOfMainRoads();
	IBooleanAllCells getAvailabilityOfPublicTransport();



}
