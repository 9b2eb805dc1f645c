/*
 * Wraps a map that takes whole proposals, each a grid-cell-to-CLCover assignment, to a Boolean,
 * and exposes it as an IPermissionForProposalTable.
 */
package valsavik.types.impl;

import valsavik.data.CLCover;
import valsavik.types.IPermissionForProposalTable;

import java.util.Map;

import repast.simphony.space.grid.GridPoint;

public class PermissionForProposalTable extends AbstractMapAdapter<
									Map<GridPoint,CLCover>, Boolean>
									implements IPermissionForProposalTable {


	public PermissionForProposalTable(Map<Map<GridPoint,CLCover>, Boolean> map) {
		super(map);
	}
}
