/*
 * Forwards land price index queries to a wrapped IMarket and returns its result unchanged.
 */
package valsavik.models.serve;

import valsavik.models.IMarket;
import valsavik.types.ILandPriceIndexAllCells;

public class MarketServer implements IMarket {

	private IMarket model;

	public MarketServer(IMarket model) {
		this.model = model;
	}

	@Override
	public ILandPriceIndexAllCells getLandPriceIndex() {
		return model.getLandPriceIndex();
	}

}
