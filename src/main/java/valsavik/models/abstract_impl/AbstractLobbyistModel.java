/*
 * Abstract base for lobbyist models that narrows two interface return types: global pressure
 * becomes a pressure table keyed by cover, spatial pressure a per-cell cover pressure type; Java
 * accepts this only if those types are subtypes of the interface's map types.
 */
package valsavik.models.abstract_impl;

import valsavik.data.CLCover;
import valsavik.models.ILobbyistModel;
import valsavik.types.IPressure;
import valsavik.types.IPressureForCLCoverAllCells;
import valsavik.types.IPressureForXTable;

import java.util.Map;

import repast.simphony.space.grid.GridPoint;

public abstract class AbstractLobbyistModel implements ILobbyistModel {

	/**
	 * global influence on planning decisions
	 */
	abstract public IPressureForXTable<CLCover> getGlobalPressure(); 
	
	/*
	 * local influence on planning decisions
	 */
	abstract public IPressureForCLCoverAllCells getSpatialPressure();
	
	abstract public Map<Map<GridPoint, CLCover>,IPressure> getSupportForPlan();

	
}
