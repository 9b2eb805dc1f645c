package valsavik.types;

import valsavik.data.Issuetypes;

import java.util.Map;

import repast.simphony.space.grid.GridPoint;

/**
 * @param 	<E>
 * 			The agent type, for example Householdtypes or Businesstypes
 */
public interface ISatisfactionPerIssueOfAgentAllCells<E> extends Map<GridPoint, Map<E, Map<Issuetypes, ISatisfaction>>> {
}
