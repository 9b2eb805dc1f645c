/*
 * Exposes a pressure table keyed by ICLCoverSomeCells as an IPressureForProposalTable; the
 * constructor passes its IPressureForXTable straight to the AbstractMapAdapter constructor.
 */
package valsavik.types.impl;

import valsavik.types.ICLCoverSomeCells;
import valsavik.types.IPressure;
import valsavik.types.IPressureForProposalTable;
import valsavik.types.IPressureForXTable;

public class PressureForProposalTable extends AbstractMapAdapter<ICLCoverSomeCells, IPressure>
									  implements IPressureForProposalTable {


	public PressureForProposalTable(IPressureForXTable<ICLCoverSomeCells> map) {
		super(map);
	}

}
