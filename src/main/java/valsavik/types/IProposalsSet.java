/*
 * Set of proposals, each a map from grid cell to proposed CLCover.
 */
package valsavik.types;

import valsavik.data.CLCover;

import java.util.Map;
import java.util.Set;

import repast.simphony.space.grid.GridPoint;

public interface IProposalsSet extends Set<Map<GridPoint, CLCover>> {
}
