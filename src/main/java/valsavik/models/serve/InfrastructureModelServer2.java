/*
 * Passes each IInfrastructureModel query straight to a wrapped infrastructure model and returns
 * its answers unchanged: main roads, public transport, school supply, land-use changes and
 * proposals needing permission.
 */
package valsavik.models.serve;

import valsavik.data.CLCover;
import valsavik.models.IInfrastructureModel;
import valsavik.types.IBooleanAllCells;

import java.util.Map;
import java.util.Set;

import repast.simphony.space.grid.GridPoint;

public class InfrastructureModelServer2 implements IInfrastructureModel {

	/**
	 * This package-private field is reachable from other classes in valsavik.models.serve.
	 */
	IInfrastructureModel model;
	
	/**
	 * No null check is made, so a null model fails at the first query.
	 */
	public InfrastructureModelServer2(IInfrastructureModel model) {
		this.model = model;
	}

	@Override
	public IBooleanAllCells getAvailabilityOfMainRoads() {
		return model.getAvailabilityOfMainRoads();
	}

	@Override
	public IBooleanAllCells getAvailabilityOfPublicTransport() {
		return model.getAvailabilityOfPublicTransport();
	}

	@Override
	public Map<GridPoint, CLCover> getLandUseChanges() {
		return model.getLandUseChanges();
	}

	@Override
	public Set<Map<GridPoint, CLCover>> getProposalsNeedingPermission() {
		return model.getProposalsNeedingPermission();
	}

	@Override
	public IBooleanAllCells getSchoolSupply() {
		return model.getSchoolSupply();
	}
	
}
