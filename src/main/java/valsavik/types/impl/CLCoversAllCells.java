/*
 * Maps grid points to CLCover through a HashMultimap, so a cell can hold any number of distinct
 * covers. A repeated pair is stored once.
 */
package valsavik.types.impl;

import valsavik.data.CLCover;
import valsavik.types.ICLCoversAllCells;

import com.google.common.collect.ForwardingMultimap;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import repast.simphony.space.grid.GridPoint;

/**
 * Several CLCover values per cell, each at most once.
 */
public class CLCoversAllCells extends ForwardingMultimap<GridPoint, CLCover> implements ICLCoversAllCells {

	private final Multimap<GridPoint, CLCover> map = HashMultimap.create();

	@Override
	protected Multimap<GridPoint, CLCover> delegate() {
		return map;
	}
}
