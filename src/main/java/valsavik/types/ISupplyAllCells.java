/*
 * Grid layer holding an ISupply value for each grid cell.
 */
package valsavik.types;

public interface ISupplyAllCells extends ICompositeAllCells<ISupply> {
}
