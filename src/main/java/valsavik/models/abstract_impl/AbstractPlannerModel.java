package valsavik.models.abstract_impl;

import valsavik.data.CLCover;
import valsavik.models.IPlannerModel;
import valsavik.types.ICLCoversAllCells;
import valsavik.types.IPressure;

import java.util.Map;
import java.util.Set;

import repast.simphony.space.grid.GridPoint;

/**
 * Planner base. Permissions cover only pending proposals of the same time step. Each proposal map
 * is both a set element and a map key, so its equals and hashCode must stay stable.
 */
public abstract class AbstractPlannerModel implements IPlannerModel {
	
	public AbstractPlannerModel() {};
	
	/**
	 * Takes all permitted land use into account of the same or previous time step
	 */
	abstract public ICLCoversAllCells getPermittedLandUse();
	
	 /**
	 * global influence on planning decisions.
	 */
	abstract public Map<CLCover, IPressure> getGlobalPressure();
	
	/*
	 * local influence on planning decisions 
	 */
	abstract public Map<GridPoint,Map<CLCover, IPressure>> getSpatialPressure(); 
	
	/**
	 * Gets all pending proposals independent from previous decisions, that took place at the same time step
	 * Required to elaborate their consequences
	 */
	abstract public Set<Map<GridPoint, CLCover>> getPendingProposals();
	
	/*
	 * Returns the permission for the pending proposal (returns only pending proposals). Structure is Teilnutzungsplan, Bebauungsplan, Flächennutzungsplan
	 */
	abstract public Map<Map<GridPoint, CLCover>, Boolean> getPermissionForProposals();

}
