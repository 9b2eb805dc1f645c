/*
 * Wraps an IBusinessModel and answers each business-model query by forwarding it to that model.
 * Results are returned unchanged and uncopied, so callers see the wrapped model's own collections.
 */
package valsavik.models.serve;

import valsavik.data.Businesstypes;
import valsavik.data.CLCover;
import valsavik.data.Issuetypes;
import valsavik.models.IBusinessModel;
import valsavik.models.abstract_impl.AbstractBusinessModel;
import valsavik.types.IBooleanAllCells;
import valsavik.types.IBusinesstypesAllCells;
import valsavik.types.IFloorSpaceAllCells;
import valsavik.types.ISatisfaction;

import java.util.Map;
import java.util.Set;

import repast.simphony.space.grid.GridPoint;

/**
 * Extends AbstractBusinessModel, yet overrides each getter shown here to delegate, so the wrapped
 * model rather than inherited state supplies the answers.
 */
public class BusinessModelServer extends AbstractBusinessModel {

	IBusinessModel model;
	
	/**
	 * No null check is made, so a null model fails with a NullPointerException at the first getter
	 * call.
	 */
	public BusinessModelServer(IBusinessModel model) {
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
