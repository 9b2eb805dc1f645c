/*
 * Grid layer holding one Boolean per cell, through ICompositeAllCells.
 */
package valsavik.types;

public interface IBooleanAllCells extends ICompositeAllCells<Boolean> {
}
