/*
 * Wraps a grid of nested maps that go from cell to a key of type E, then to issue type, then to
 * satisfaction, and exposes it as an ISatisfactionPerIssueOfAgentAllCells<E>.
 */
package valsavik.types.impl;

import valsavik.data.Issuetypes;
import valsavik.types.ISatisfaction;
import valsavik.types.ISatisfactionPerIssueOfAgentAllCells;

import java.util.Map;

import repast.simphony.space.grid.GridPoint;

public class SatisfactionPerIssueOfAgentAllCells<E> extends AbstractMapAdapter<GridPoint, Map<E, Map<Issuetypes, ISatisfaction>>>
		implements ISatisfactionPerIssueOfAgentAllCells<E> {


	public SatisfactionPerIssueOfAgentAllCells(
			Map<GridPoint, Map<E, Map<Issuetypes, ISatisfaction>>> grid) {
		super(grid);
	}
}
