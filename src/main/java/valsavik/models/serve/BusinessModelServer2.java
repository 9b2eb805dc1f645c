/*
 * Forwards every IBusinessModel query to a wrapped model and returns its results unchanged, so
 * callers share the wrapped model's objects. Unlike BusinessModelServer, it implements the
 * interface directly with no base class.
 */
package valsavik.models.serve;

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

public class BusinessModelServer2 implements IBusinessModel {

	/**
	 * The field is package-private and not final, so code in valsavik.models.serve can replace the
	 * target after construction.
	 */
	IBusinessModel model;
	
	/**
	 * The model is stored as given without a null check, so a null fails on the first query.
	 */
	public BusinessModelServer2(IBusinessModel model) {
		this.model = model;
	}

	@Override
	public IBusinesstypesAllCells getBusinessPresence() {
		return model.getBusinessPresence();
	}

	@Override
	public IBooleanAllCells getInfrastructureDemand() {
		return model.getInfrastructureDemand();
	}

	@Override
	public Map<GridPoint, CLCover> getLandUseChanges() {
		return model.getLandUseChanges();
	}

	@Override
	public Map<GridPoint, Map<Businesstypes, Map<Issuetypes, ISatisfaction>>> getSatisfaction() {
		return model.getSatisfaction();
	}

	@Override
	public IFloorSpaceAllCells getCommercialSpaceDemand() {
		return model.getCommercialSpaceDemand();
	}

	@Override
	public IFloorSpaceAllCells getCommercialSpaceOccupation() {
		return model.getCommercialSpaceOccupation();
	}
	
	@Override
	public Set<Map<GridPoint, CLCover>> getProposalsNeedingPermission() {
		return model.getProposalsNeedingPermission();
	}

}
