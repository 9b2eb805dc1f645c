/*
 * Wraps a set of proposals, each a map from grid cell to CLCover value, as an IProposalsSet over
 * the inherited set adapter.
 */
package valsavik.types.impl;

import valsavik.data.CLCover;
import valsavik.types.IProposalsSet;

import java.util.Map;
import java.util.Set;

import repast.simphony.space.grid.GridPoint;

public class ProposalsSet extends AbstractSetAdapter<Map<GridPoint,CLCover>>
							 implements IProposalsSet {


	public ProposalsSet(Set<Map<GridPoint,CLCover>> set) {
		super(set);
	}
}
