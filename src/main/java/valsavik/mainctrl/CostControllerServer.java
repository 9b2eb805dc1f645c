/*
 * Wraps another IMarket and forwards land price index requests to it unchanged.
 */
package valsavik.mainctrl;

import valsavik.models.IMarket;
import valsavik.types.ILandPriceIndexAllCells;

import org.apache.log4j.Logger;

public class CostControllerServer implements IMarket {

	IMarket market;
	private final Logger log = Logger.getLogger(this.getClass().getName());
	

	public CostControllerServer(IMarket market) {
		// A null market throws NullPointerException here, before the field is set.
		log.debug("Created with " + market.getClass().getSimpleName() + " (id: " + market.hashCode() +")");
		this.market = market;
	}

	@Override
	public ILandPriceIndexAllCells getLandPriceIndex() {
		return this.market.getLandPriceIndex();
	}

}
