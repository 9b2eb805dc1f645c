/*
 * Grid layer holding one CLCover land cover value per cell.
 */
package valsavik.types;

import valsavik.data.CLCover;

public interface ICLCoverAllCells extends ICompositeAllCells<CLCover> {
}
