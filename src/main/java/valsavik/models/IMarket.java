/*
 * Declares one query, the per-cell land price index of a market.
 */
package valsavik.models;

import valsavik.types.ILandPriceIndexAllCells;

public interface IMarket {
	ILandPriceIndexAllCells getLandPriceIndex();
}
