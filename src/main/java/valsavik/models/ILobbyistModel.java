package valsavik.models;

import valsavik.data.CLCover;
import valsavik.types.IPressure;

import java.util.Map;

import repast.simphony.space.grid.GridPoint;

public interface ILobbyistModel {
	
	/**
	 * global influence on planning decisions
	 */
	Map<CLCover, IPressure> getGlobalPressure(); 
	
	/*
	 * local influence on planning decisions
	 */
	Map<Map<GridPoint, CLCover>, IPressure> getSupportForPlan();
	/**
	 * Pressure per cell and land cover. Plan support is keyed by the proposal map itself.
	 */
	Map<GridPoint,Map<CLCover, IPressure>> getSpatialPressure();
	
}
