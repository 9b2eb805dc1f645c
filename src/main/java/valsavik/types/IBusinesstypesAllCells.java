/*
 * Guava multimap that lets each grid cell hold several business types.
 */
package valsavik.types;

import valsavik.data.Businesstypes;

import com.google.common.collect.Multimap;

import repast.simphony.space.grid.GridPoint;

public interface IBusinesstypesAllCells extends Multimap<GridPoint, Businesstypes> {
}
