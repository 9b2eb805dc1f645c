/*
 * Wraps another ILU and forwards each of the five getters shown, unchanged, to it, so callers see
 * exactly the wrapped controller's layers. Creation logs the wrapped object's class and hash code.
 */
package valsavik.mainctrl;

import valsavik.data.CLCover;
import valsavik.models.ILU;
import valsavik.types.ICLCoverAllCells;
import valsavik.types.IFloorSpaceAllCells;
import valsavik.types.IHouseholdNumberAllCells;

import org.apache.log4j.Logger;

public class LandUseControllerServer implements ILU {

	ILU landuse;

	private final Logger log = Logger.getLogger(this.getClass().getName());

	public LandUseControllerServer(ILU landuse) {
		// The log call dereferences landuse, so passing null fails here before the field is set.
		log.debug("Created with " + landuse.getClass().getSimpleName()
				+ " (id: " + landuse.hashCode() + ")");
		this.landuse = landuse;
	}

	@Override
	public CLCover getScalarLandUse() {
		return landuse.getScalarLandUse();
	}

	@Override
	public IFloorSpaceAllCells getVacantOfficeSpace() {
		return landuse.getVacantOfficeSpace();
	}

	@Override
	public IFloorSpaceAllCells getCommercialSpaceAvailability() {
		return landuse.getCommercialSpaceAvailability();
	}

	@Override
	public ICLCoverAllCells getLandUse() {
		return landuse.getLandUse();
	}

	@Override
	public IHouseholdNumberAllCells getVacantAccomodation() {
		return landuse.getVacantAccomodation();
	}

}
