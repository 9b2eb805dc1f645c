/*
 * Narrows the pressure map contract to keys of type CLCover.
 */
package valsavik.types;

import valsavik.data.CLCover;

public interface IPressureForCLCoverTable extends IPressureForXTable<CLCover>{}
