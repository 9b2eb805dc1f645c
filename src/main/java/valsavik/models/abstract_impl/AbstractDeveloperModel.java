/*
 * Abstract base for developer models with a no-argument constructor; it redeclares both interface
 * methods as abstract, so subclasses supply land-use changes and proposals.
 */
package valsavik.models.abstract_impl;

import valsavik.data.CLCover;
import valsavik.models.IDeveloperModel;

import java.util.Map;
import java.util.Set;

import repast.simphony.space.grid.GridPoint;

public abstract class AbstractDeveloperModel implements IDeveloperModel {
	
	public AbstractDeveloperModel() {};
	
	abstract public Map<GridPoint, CLCover> getLandUseChanges();

	abstract public Set<Map<GridPoint, CLCover>> getProposalsNeedingPermission();

}
