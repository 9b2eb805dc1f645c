/*
 * Grid layer holding an ISpace floor-space value for each cell.
 */
package valsavik.types;

public interface IFloorSpaceAllCells extends ICompositeAllCells<ISpace> {
}
