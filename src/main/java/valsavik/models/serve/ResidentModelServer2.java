/*
 * Serves a wrapped resident model's satisfaction per cell, household type and issue, and its
 * household numbers per cell and type, by forwarding both queries unchanged.
 */
package valsavik.models.serve;

import valsavik.data.Householdtypes;
import valsavik.data.Issuetypes;
import valsavik.models.IResidentModel;
import valsavik.types.IHouseholdNumber;
import valsavik.types.ISatisfaction;

import java.util.Map;

import repast.simphony.space.grid.GridPoint;

public class ResidentModelServer2 implements IResidentModel {

	private IResidentModel model;

	/**
	 * No null check is made on the wrapped model.
	 */
	public ResidentModelServer2(IResidentModel model) {
		this.model = model;
	}

	@Override
	public Map<GridPoint, Map<Householdtypes, Map<Issuetypes, ISatisfaction>>> getSatisfaction() {
		return model.getSatisfaction();
	}
	
	@Override
	public Map<GridPoint, Map<Householdtypes, IHouseholdNumber>> getTotalHouseholdNumber() {
		return model.getTotalHouseholdNumber();
	}

}
