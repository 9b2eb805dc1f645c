/*
 * Keeps the per-cell land-use layer and several derived layers that other models read through the
 * ILU getters. The constructor loads the land-use raster and checks its size against the
 * configured area. At tick 1, init links to the infrastructure and resident models and creates
 * placeholder layers. From tick 2 on, getData pulls those models' outputs each tick. Then compute
 * copies the boolean layers, applies reported land-use changes to the current layer, and
 * recomputes vacant accommodation from the updated land use. All state lives in the one Env
 * instance, which getEnv hands out as is.
 */
package valsavik.mainctrl;

import valsavik.common.CellDumbMock;
import valsavik.common.LogExceptionHandler;
import valsavik.common.RepastUtils;
import valsavik.common.ScheduleProperties;
import valsavik.data.CLCover;
import valsavik.data.Householdtypes;
import valsavik.mainctrl.config.ConfManager;
import valsavik.mainctrl.config.LanduseConf;
import valsavik.mainctrl.config.MiscConf;
import valsavik.models.IInfrastructureModel;
import valsavik.models.ILU;
import valsavik.models.IResidentModel;
import valsavik.models.config.RasterIO;
import valsavik.models.serve.InfrastructureModelServer2;
import valsavik.models.serve.ResidentModelServer2;
import valsavik.types.IBooleanAllCells;
import valsavik.types.ICLCoverAllCells;
import valsavik.types.IFloorSpaceAllCells;
import valsavik.types.IHouseholdNumber;
import valsavik.types.IHouseholdNumberAllCells;
import valsavik.types.impl.HouseholdNumber;

import com.moseph.gis.raster.Raster;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.apache.log4j.Logger;
import org.junit.Assert;

import repast.simphony.engine.schedule.ScheduledMethod;
import repast.simphony.space.grid.GridPoint;

/**
 * Maintains the {@link CLCover} land use and the land-use related layers
 * exported to the other models.
 * 
 * @see CLCover CLC Land Use Model
 */
public class LandUseController implements ILU {

	private final Logger log = Logger.getLogger(this.getClass().getName());

	/**
	 * Holds all mutable state; every scheduled method reads and writes these fields, so the order
	 * of init, getData and compute matters.
	 */
	private Env env = new Env();

	final class Env {
		/**
		 * The read {@link LanduseConf} configuration.
		 */
		LanduseConf config;
		/**
		 * The initial {@link CLCover} {@link Map}.
		 */
		Map<GridPoint, CLCover> PARAM_INITIAL_CLC_MAP;
		/**
		 * The current {@link CLCover} {@link Map}.
		 */
		Map<GridPoint, Float> clcMap;

		private ICLCoverAllCells exportedLandUse = null;

		IFloorSpaceAllCells exportedCommercialSpaceAvailability;

		IHouseholdNumberAllCells exportedVacantAccomodation;

		private IFloorSpaceAllCells exportedVacantOfficeSpace;

		private IBooleanAllCells exportedAvailabilityOfMainRoads;

		private IBooleanAllCells exportedAvailabilityOfPublicTransport;

		private IBooleanAllCells exportedSchoolSupply;

		private IBooleanAllCells importedAvailabilityOfPublicTransport;

		private IBooleanAllCells importedAvailabilityOfMainRoads;

		private IBooleanAllCells importedSchoolSupply;

		/**
		 * Cells whose cover the infrastructure model reports as changed, replaced wholesale by
		 * each getData call; updateLandUse reads its keys and resolveConflicts and
		 * insertCompatibleLandUse read its values.
		 */
		private Map<GridPoint, CLCover> importedLandUseChangesByInfrastructure;

		/**
		 * Per cell, the household count by type from the resident model; computeAccomodations sums
		 * it for each cell.
		 */
		private Map<GridPoint, Map<Householdtypes, IHouseholdNumber>> importedTotalHouseholdNumber;

		/**
		 * The read {@link MiscConf} configuration.
		 */
		private MiscConf miscConfig;

		/**
		 * Width at index 0 and height at index 1; the constructor requires the land-use raster to
		 * match them, and computeAccomodations loops over exactly this range.
		 */
		private int[] areaDims;

		private IInfrastructureModel infrastructureserver;

		private IResidentModel residentserver;

		private static final String LAND_USE_EXPORTED = "Exported Land Use";

		private static final String VACANT_ACCOMODATION_TEMP = "Potential Vacant Accomodation";

		private static final String COMMERCIAL_SPACE_AVAILABLE_TEMP = "Potential Commercial Space Available";

		private static final String VACANT_OFFICE_SPACE_TEMP = "Potential Vacant Office Space";

		private static final String SCHOOL_SUPPLY_EXPORTED = "Exported School Supply";

		private static final String VACANT_ACCOMODATION_EXPORTED = "Exported Vacant Accomodation";

		private static final String COMMERCIAL_SPACE_AVAILABLE_EXPORTED = "Exported Commercial Space Available";

		private static final String VACANT_OFFICE_SPACE_EXPORTED = "Exported Vacant Office Space";

		private static final String AVAILABILITY_OF_PUBLIC_TRANSPORT_EXPORTED = "Exported Availability Of Public Transport";

		private static final String AVAILABILITY_OF_MAIN_ROADS_EXPORTED = "Exported Availability Of Main Roads";

	}

	/**
	 * Returns the live Env, not a copy, so changes made through it act on this controller.
	 */
	public Env getEnv() {
		return env;
	}

	/**
	 * Constructor of the {@link LandUseController}.
	 */
	public LandUseController() {
		log.trace(null);

		/**
		 * read landuseData configuration
		 */
		env.config = ConfManager.LANDUSECONF.getConfig(LanduseConf.class);
		env.miscConfig = ConfManager.MISCCONF.getConfig();

		env.areaDims = env.miscConfig.areaParameters.getDims();

		try {
			final Raster PARAM_LAND_USE_RASTER = env.config.landuseParameters
					.getRaster();

			env.PARAM_INITIAL_CLC_MAP = RasterIO
					.raster2clcmap(PARAM_LAND_USE_RASTER);
			// CLC landuse
			env.exportedLandUse = CellDumbMock.ACLCoverAllCells
					.requestCLCoverAllCells(PARAM_LAND_USE_RASTER, "landuse");

			// Raster size in cells, used both for the size check and to pick the last cell (w - 1,
			// h - 1) read in the trace below.
			double w = env.exportedLandUse.getDimensions().getWidth();
			double h = env.exportedLandUse.getDimensions().getHeight();
			// A raster whose size differs from the configured area fails here. The handler below
			// logs the AssertionError, and construction then fails.
			Assert.assertTrue(w == env.areaDims[0] && h == env.areaDims[1]);
			log.trace(String.format(
					"testing value at %s, %s (upper right corner patch): %s", w,
					h,
					CLCover.valueOf(env.exportedLandUse.get(new double[] {
							w - 1, h - 1 }))));

		} catch (Throwable t) {
			// Load failures, such as an unreadable raster, take the same path as the size check:
			// the handler logs them and Assert.fail then throws.
			LogExceptionHandler.handleException(this.getClass(), t);
			Assert.fail();
		}

	}

	/**
	 * Runs at tick 1 with the highest priority, so both model servers exist before getData first
	 * uses them at tick 2.
	 */
	@ScheduledMethod(start = 1d, priority = Double.POSITIVE_INFINITY)
	public void init() {
		log.trace(null);
		env.infrastructureserver = new InfrastructureModelServer2(
				RepastUtils.getModelController(IInfrastructureModel.class));

		env.residentserver = new ResidentModelServer2(
				RepastUtils.getModelController(IResidentModel.class));

		// Placeholder layers filled with constants (true, or 1 per cell); compute replaces school
		// supply, roads, transport and vacant accommodation each tick, while vacant office space
		// and commercial space keep these init values.
		env.exportedSchoolSupply = CellDumbMock.ABooleanAllCells
				.requestBooleanAllCells(Env.SCHOOL_SUPPLY_EXPORTED, true);

		env.exportedAvailabilityOfMainRoads = CellDumbMock.ABooleanAllCells
				.requestBooleanAllCells(Env.AVAILABILITY_OF_MAIN_ROADS_EXPORTED,
						true);

		env.exportedAvailabilityOfPublicTransport = CellDumbMock.ABooleanAllCells
				.requestBooleanAllCells(
						Env.AVAILABILITY_OF_PUBLIC_TRANSPORT_EXPORTED, true);

		env.exportedVacantOfficeSpace = CellDumbMock.AFloorSpaceAllCells
				.requestFloorSpaceAllCells(Env.VACANT_OFFICE_SPACE_TEMP, 1);

		env.exportedCommercialSpaceAvailability = CellDumbMock.AFloorSpaceAllCells
				.requestFloorSpaceAllCells(
						Env.COMMERCIAL_SPACE_AVAILABLE_TEMP, 1);

		env.exportedVacantAccomodation = CellDumbMock.AHouseholdNumberAllCells
				.requestHouseholdNumberAllCells(Env.VACANT_ACCOMODATION_TEMP,
						1);

	}

	/**
	 * Positive-infinity priority puts this ahead of same-tick actions with any finite priority, so
	 * compute works on this tick's imports.
	 */
	@ScheduledMethod(start = 2, interval = 1, priority = Double.POSITIVE_INFINITY)
	public void getData() {

		log.trace(null);
		// Each import replaces the previous reference; nothing is merged with data from earlier
		// ticks.
		env.importedLandUseChangesByInfrastructure = env.infrastructureserver
				.getLandUseChanges();

		env.importedSchoolSupply = env.infrastructureserver.getSchoolSupply();

		env.importedAvailabilityOfPublicTransport = env.infrastructureserver
				.getAvailabilityOfPublicTransport();

		env.importedAvailabilityOfMainRoads = env.infrastructureserver
				.getAvailabilityOfMainRoads();

		env.importedTotalHouseholdNumber = env.residentserver
				.getTotalHouseholdNumber();

	}

	@ScheduledMethod(start = 2, interval = 1, priority = ScheduleProperties.MAINCTRL_COMPUTE_SCHED_P)
	public void compute() {
		log.trace(null);
		// The three boolean layers pass through unchanged, so the exports are the very objects
		// returned by the infrastructure model.
		env.exportedSchoolSupply = env.importedSchoolSupply;

		env.exportedAvailabilityOfMainRoads = env.importedAvailabilityOfMainRoads;

		env.exportedAvailabilityOfPublicTransport = env.importedAvailabilityOfPublicTransport;

		// Land use must be updated first, because computeAccomodations reads each cell's capacity
		// from env.exportedLandUse.
		env.exportedLandUse = updateLandUse();

		env.exportedVacantAccomodation = computeAccomodations(Env.VACANT_ACCOMODATION_EXPORTED);
	}

	/**
	 * Computes per cell the residential capacity left over by the households
	 * already living there (never below zero).
	 */
	private IHouseholdNumberAllCells computeAccomodations(String layerName) {
		// A fresh layer starting at 0 on every call, named by layerName.
		IHouseholdNumberAllCells availableHousing = CellDumbMock.AHouseholdNumberAllCells
				.requestHouseholdNumberAllCells(layerName, 0);

		int result = 0;

		for (int x = 0; x < env.areaDims[0]; x++) {
			for (int y = 0; y < env.areaDims[1]; y++) {

				int totalNumberOfHouseholds = 0;

				GridPoint location = new GridPoint(new int[] { x, y });

				// Adds up the counts of every household type at this cell.
				for (Map.Entry<Householdtypes, IHouseholdNumber> entry : env.importedTotalHouseholdNumber
						.get(location).entrySet()) {

					totalNumberOfHouseholds += entry.getValue().value();

				}

				// Capacity depends only on the cell's current cover, looked up in the land-use
				// configuration.
				int maxHouseholdNumberPerCell = env.config.landuseParameters
						.getResidentialCapacity(CLCover.valueOf(env.exportedLandUse
								.get(new double[] { x, y })));

				// Example: capacity 10 with 3 + 4 households leaves 3 free; capacity 10 with 12
				// households gives -2, which the branch below clamps to 0.
				result = maxHouseholdNumberPerCell - totalNumberOfHouseholds;

				IHouseholdNumber availableHouseholdNumberPerCell = null;
				if (result < 0) {

					availableHouseholdNumberPerCell = new HouseholdNumber(0);
				} else {
					availableHouseholdNumberPerCell = new HouseholdNumber(result);
				}

				availableHousing.set(availableHouseholdNumberPerCell, new int[] {
						x, y });
			}
		}
		return availableHousing;

	}

	/**
	 * The exported {@link ICLCoverAllCells} land use is updated with the
	 * land-use changes reported by the different land-use agents.
	 */
	private ICLCoverAllCells updateLandUse() {
		ICLCoverAllCells newLandUse;

		newLandUse = CellDumbMock.ACLCoverAllCells.requestCLCoverAllCells(
				Env.LAND_USE_EXPORTED, CLCover.NO_DATA);

		// mapOfCompatibleLUC collects the one cover chosen per changed cell; mapOfChangingAgents
		// records which agents reported a change for each cell.
		Map<GridPoint, CLCover> mapOfCompatibleLUC = new HashMap<GridPoint, CLCover>();

		Map<GridPoint, HashSet<String>> mapOfChangingAgents = new HashMap<GridPoint, HashSet<String>>();

		// Tags every cell reported by the infrastructure model with the agent name
		// "infrastructure".
		for (GridPoint cell : env.importedLandUseChangesByInfrastructure
				.keySet()) {
			if (!mapOfChangingAgents.containsKey(cell)) {
				mapOfChangingAgents.put(cell, new HashSet<String>());
				mapOfChangingAgents.get(cell).add("infrastructure");
			} else {
				mapOfChangingAgents.get(cell).add("infrastructure");
			}

		}

		// Cells named by more than one agent go to resolveConflicts; cells with exactly one agent
		// take that agent's cover via insertCompatibleLandUse.
		for (GridPoint cell : mapOfChangingAgents.keySet()) {
			if (mapOfChangingAgents.get(cell).size() > 1) {

				mapOfCompatibleLUC.put(cell, resolveConflicts(cell,
						mapOfChangingAgents.get(cell)));

			} else {
				if (mapOfChangingAgents.get(cell).size() == 1) {

					CLCover cover = null;
					try {
						cover = insertCompatibleLandUse(cell,
								mapOfChangingAgents.get(cell));
						// Dereferencing the cover makes a null result throw, so a cell left
						// without a cover ends in the handler, which logs it and stops the whole
						// process with exit code 1564.
						cover.value();
						mapOfCompatibleLUC.put(cell, cover);
					} catch (Throwable e) {
						LogExceptionHandler.handleException(
								LandUseController.class, e);
						System.exit(1564);
					}

				}
			}
		}

		// The chosen covers are written into the layer that summariseLandUse returns.
		newLandUse = summariseLandUse(newLandUse, mapOfCompatibleLUC);

		return newLandUse;

	}

	/**
	 * Picks the cover for a cell named by several agents; infrastructure's reported cover wins
	 * when it is among them, otherwise null is returned after a debug log.
	 */
	private CLCover resolveConflicts(GridPoint location,
			HashSet<String> changingAgents) {
		log.debug("confict on cell " + location.toString() + " with agents "
				+ changingAgents.toString());

		// resolve conflicts here

		CLCover landUse = null;

		if (changingAgents.contains("infrastructure")) {

			landUse = env.importedLandUseChangesByInfrastructure.get(location);
		} else {
			log.debug("unknown agent which changes land use");
		}
		return landUse;
	}

	/**
	 * Returns the reported cover of the last recognised agent in the set; unknown names are only
	 * logged, and an empty or all-unknown set yields null.
	 */
	private CLCover insertCompatibleLandUse(GridPoint location,
			HashSet<String> changingAgents) {

		CLCover landUse = null;

		for (String string : changingAgents) {
			// Compares by reference; it matches because the name added in updateLandUse is the
			// same string literal.
			if (string == "infrastructure") {

				landUse = env.importedLandUseChangesByInfrastructure
						.get(location);

			} else {
				log.debug("unknown agent which changes land use, agent = "
						+ changingAgents.toString());
			}

		}

		return landUse;

	}

	/**
	 * Reassigns newLandUse to the current env.exportedLandUse and writes each chosen cover into it
	 * in place, returning that same object; cells without a reported change keep their previous
	 * cover.
	 */
	private ICLCoverAllCells summariseLandUse(ICLCoverAllCells newLandUse,
			Map<GridPoint, CLCover> compatibleLUC) {

		newLandUse = env.exportedLandUse;

		for (GridPoint location : compatibleLUC.keySet()) {

			newLandUse.set(compatibleLUC.get(location),
					new int[] { location.getX(), location.getY() });

		}

		return newLandUse;
	}

	/**
	 * Returns the predominant landuse.
	 * 
	 * TODO
	 */
	public CLCover getScalarLandUse() {
		// Returns CLCover.NO_DATA on every call.
		CLCover landUse = CLCover.NO_DATA;
		return landUse;
	}

	/**
	 * Returns the amount of vacant office space. CURRENTLY RETURNING DUMMY.
	 * 
	 * TODO
	 */
	public IFloorSpaceAllCells getVacantOfficeSpace() {

		// Still the constant layer created in init; compute never replaces it.
		return env.exportedVacantOfficeSpace;
	}

	/**
	 * Returns the availability of main roads.
	 */
	public IBooleanAllCells getAvailabilityOfMainRoads() {

		return env.exportedAvailabilityOfMainRoads;
	}

	/**
	 * Returns the availability of public transports.
	 */
	public IBooleanAllCells getAvailabilityOfPublicTransport() {

		return env.exportedAvailabilityOfPublicTransport;
	}

	/**
	 * Returns a measure of the commercial space availability. TODO integrate
	 * computation
	 */
	public IFloorSpaceAllCells getCommercialSpaceAvailability() {

		// Like vacant office space, this stays the constant layer from init.
		return env.exportedCommercialSpaceAvailability;
	}

	/**
	 * Returns the {@link CLCover} land use of all cells.
	 */
	public ICLCoverAllCells getLandUse() {

		// Before tick 2 this is the raster-loaded layer from the constructor; afterwards it is
		// that same object, updated in place by compute.
		return env.exportedLandUse;

	}

	/**
	 * Tells whether there is some educational supply or not.
	 */
	public IBooleanAllCells getSchoolSupply() {

		return env.exportedSchoolSupply;
	}

	/**
	 * Returns the availability of vacant accommodations.
	 */
	public IHouseholdNumberAllCells getVacantAccomodation() {

		// Null until init, then the constant-1 placeholder until the first compute replaces it at
		// tick 2.
		return env.exportedVacantAccomodation;
	}

}
