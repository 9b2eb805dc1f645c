package valsavik.types;

/**
 * Proposed land cover changes mapped to the pressure supporting them.
 * 
 */
public interface IPressureForProposalTable extends IPressureForXTable<ICLCoverSomeCells> {
}
