/*
 * Exposes a wrapped lobbyist model's global pressure per land cover, spatial pressure per cell and
 * support pressure per proposed plan by forwarding each query to it.
 */
package valsavik.models.serve;

import valsavik.data.CLCover;
import valsavik.models.ILobbyistModel;
import valsavik.types.IPressure;

import java.util.Map;

import repast.simphony.space.grid.GridPoint;

public class LobbyistModelServer2 implements ILobbyistModel {

	private ILobbyistModel model;

	/**
	 * The wrapped model is kept as given, without a null check.
	 */
	public LobbyistModelServer2(ILobbyistModel model) {
		this.model = model;
	}

	@Override
	public Map<CLCover, IPressure> getGlobalPressure() {
		return model.getGlobalPressure();
	}

	@Override
	public Map<GridPoint, Map<CLCover, IPressure>> getSpatialPressure() {
		return model.getSpatialPressure();
	}
	
	@Override
	public Map<Map<GridPoint, CLCover>, IPressure> getSupportForPlan() {
		return model.getSupportForPlan();
	}

}
