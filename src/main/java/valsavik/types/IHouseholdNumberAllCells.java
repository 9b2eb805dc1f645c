/*
 * Grid layer holding an IHouseholdNumber value for each cell.
 */
package valsavik.types;

public interface IHouseholdNumberAllCells extends ICompositeAllCells<IHouseholdNumber> {
}
