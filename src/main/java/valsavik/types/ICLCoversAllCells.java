/*
 * Guava multimap that lets each grid cell hold several CLCover values.
 */
package valsavik.types;

import valsavik.data.CLCover;

import com.google.common.collect.Multimap;

import repast.simphony.space.grid.GridPoint;

public interface ICLCoversAllCells extends Multimap<GridPoint, CLCover> {
}
