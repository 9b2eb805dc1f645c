/*
 * Abstract base for infrastructure models with a no-argument constructor and no state; every
 * interface method stays abstract, so a subclass must supply proposals, land-use changes and the
 * three per-cell boolean supply layers.
 */
package valsavik.models.abstract_impl;

import valsavik.data.CLCover;
import valsavik.models.IInfrastructureModel;
import valsavik.types.IBooleanAllCells;

import java.util.Map;
import java.util.Set;

import repast.simphony.space.grid.GridPoint;

public abstract class AbstractInfrastructureModel implements IInfrastructureModel{
	
	public AbstractInfrastructureModel() {};

	abstract public Set<Map<GridPoint, CLCover>> getProposalsNeedingPermission();

	abstract public Map<GridPoint, CLCover> getLandUseChanges();

	abstract public IBooleanAllCells getSchoolSupply();

	abstract public IBooleanAllCells getAvailabilityOfMainRoads();

	abstract public IBooleanAllCells getAvailabilityOfPublicTransport();

}
