/*
 * Maps grid points to Businesstypes through a HashMultimap, so a cell can hold any number of
 * distinct types. Putting the same point and type again changes nothing.
 */
package valsavik.types.impl;

import valsavik.data.Businesstypes;
import valsavik.types.IBusinesstypesAllCells;

import com.google.common.collect.ForwardingMultimap;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import repast.simphony.space.grid.GridPoint;

/**
 * Several Businesstypes values per cell, each at most once.
 */
public class BusinesstypesAllCells extends ForwardingMultimap<GridPoint, Businesstypes> implements IBusinesstypesAllCells {

	private final Multimap<GridPoint, Businesstypes> map = HashMultimap.create();

	@Override
	protected Multimap<GridPoint, Businesstypes> delegate() {
		return map;
	}
}
