/*
 * Forwards each IPlannerModel query to a wrapped planner model: permission decisions per proposal,
 * spatial and global pressure, pending proposals and permitted land use. Results are returned as
 * they are, so callers share the wrapped model's collections.
 */
package valsavik.models.serve;

import valsavik.data.CLCover;
import valsavik.models.IPlannerModel;
import valsavik.types.ICLCoversAllCells;
import valsavik.types.IPressure;

import java.util.Map;
import java.util.Set;

import repast.simphony.space.grid.GridPoint;

public class PlannerModelServer2 implements IPlannerModel {

	private IPlannerModel model;
	
	/**
	 * The model is stored without a null check, so a null model fails on the first query.
	 */
	public PlannerModelServer2(IPlannerModel model) {
		this.model = model;
	}

	@Override
	public Map<Map<GridPoint, CLCover>, Boolean> getPermissionForProposals() {
		return model.getPermissionForProposals();
	}

	@Override
	public Map<GridPoint, Map<CLCover, IPressure>> getSpatialPressure() {
		return model.getSpatialPressure();
	}
	
	@Override
	public Map<CLCover, IPressure> getGlobalPressure() {
		return model.getGlobalPressure();
	}
	
	@Override
	public Set<Map<GridPoint, CLCover>> getPendingProposals() {
		return model.getPendingProposals();
	}
	
	@Override
	public ICLCoversAllCells getPermittedLandUse() {
		return model.getPermittedLandUse();
	}

}
