/*
 * Grid layer holding an IPriceIndex land price value per cell.
 */
package valsavik.types;

public interface ILandPriceIndexAllCells extends ICompositeAllCells<IPriceIndex> {
}
