/*
 * Delegates both IDeveloperModel queries, pending permission proposals and land-use changes, to a
 * wrapped developer model and returns its results as they are.
 */
package valsavik.models.serve;

import valsavik.data.CLCover;
import valsavik.models.IDeveloperModel;

import java.util.Map;
import java.util.Set;

import repast.simphony.space.grid.GridPoint;

public class DeveloperModelServer2 implements IDeveloperModel {

	private IDeveloperModel model;

	/**
	 * The model is accepted without a null check.
	 */
	public DeveloperModelServer2(IDeveloperModel model) {
		this.model = model;
	}

	@Override
	public Set<Map<GridPoint, CLCover>> getProposalsNeedingPermission() {
		return model.getProposalsNeedingPermission();
	}

	@Override
	public Map<GridPoint, CLCover> getLandUseChanges() {
		return model.getLandUseChanges();
	}

}
