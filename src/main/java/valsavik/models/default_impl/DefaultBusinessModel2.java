package valsavik.models.default_impl;

import valsavik.common.CellDumbMock;
import valsavik.common.Properties;
import valsavik.common.ScheduleProperties;
import valsavik.data.Businesstypes;
import valsavik.data.CLCover;
import valsavik.data.Issuetypes;
import valsavik.models.IBusinessModel;
import valsavik.models.config.ModelConfig;
import valsavik.types.IBooleanAllCells;
import valsavik.types.IBusinesstypesAllCells;
import valsavik.types.IFloorSpaceAllCells;
import valsavik.types.ISatisfaction;

import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

import repast.simphony.engine.schedule.ScheduledMethod;
import repast.simphony.engine.watcher.Watch;
import repast.simphony.engine.watcher.WatcherTriggerSchedule;
import repast.simphony.space.grid.GridPoint;

/**
 * The IBusinessModel default implementation 2. Concepts that work "on top" of
 * this implementation should annotate themself with <code>@Override</code>.
 * This ensures compiler validation.
 * 
 */
public class DefaultBusinessModel2 implements IBusinessModel, ModelConfig {

	/**
	 * The canonical class name is the only trace text, so each scheduled call logs which default
	 * model ran.
	 */
	private static final String DEFAULTTRACEMSG = DefaultBusinessModel2.class
			.getCanonicalName();
	/**
	 * The watcher finds its target by this fully qualified name, so the string must match the
	 * watched class exactly.
	 */
	private static final String SCHEDULECTRL = "valsavik.mainctrl.ScheduleController";
	/**
	 * This is the field on the watched class whose change sets off the compute methods below.
	 */
	private static final String CHECK = "checkDSmode";

	/** The logger */
	private final Logger log = Logger.getLogger(this.getClass());

	@Override
	public IBusinesstypesAllCells getBusinessPresence() {
		// Informs about all Business types that are present on the entirely
		// supplied environment (as TYPES ) in the different cells.
		Businesstypes[] basis = new Businesstypes[0];
		return CellDumbMock.ABusinesstypesAllCells
				.requestBusinesstypesAllCells(basis);
	}

	@Override
	public IBooleanAllCells getInfrastructureDemand() {
		// Informs about the current infrastructure demand from business
		return CellDumbMock.ABooleanAllCells
				.requestBooleanAllCells(Properties.INFRASTRUCTUREDEMAND);
	}

	@Override
	public Map<GridPoint, CLCover> getLandUseChanges() {
		// Informs about the land use reforms made by the business agents. Care
		// must be taken to preserve the land use objects (not the copies!) of
		// the supplied entirely environment when applying the changes.
		return CellDumbMock.ACLCoverSomeCells.requestCLCoverSomeCells();
	}

	@Override
	public IFloorSpaceAllCells getCommercialSpaceDemand() {
		// Informs about the total business demand in FLOAT qm
		return CellDumbMock.AFloorSpaceAllCells
				.requestFloorSpaceAllCells(Properties.COMMERCIALSPACEDEMAND);
	}

	@Override
	public Map<GridPoint, Map<Businesstypes, Map<Issuetypes, ISatisfaction>>> getSatisfaction() {
		// Informs about the satisfaction for each cell and the corresponding
		// type of business, given an issue (if that issue is relevant for that
		// business type in this cell... It is strongly recommended to respect
		// {@link IGlobalPressureTable}s for issue relevancy, at least when
		// planning to extend the default implementations!).
		return CellDumbMock.ASatisfactionPerIssueOfAgent
				.requestSatisfactionPerIssueOfBusinessAllCells();
	}

	@Override
	public IFloorSpaceAllCells getCommercialSpaceOccupation() {
		// Informs about the currently space that gets occupied by the business
		return CellDumbMock.AFloorSpaceAllCells
				.requestFloorSpaceAllCells(Properties.COMMERCIALSPACEOCCUPIED);
	}

	@Override
	public Set<Map<GridPoint, CLCover>> getProposalsNeedingPermission() {
		// Informs about the proposals that needs permission
		return CellDumbMock.AProposalsSet.requestProposalsSet(null);
	}

	/**
	 * Tick 1 at priority Double.MAX_VALUE puts init ahead of any lower-priority action scheduled
	 * for the same tick.
	 */
	@ScheduledMethod(start = 1, priority = Double.MAX_VALUE)
	@Override
	public void init() {
		this.log.trace(DEFAULTTRACEMSG);		
	}

	/**
	 * This runs on every tick from 2 onward. Priority 999 orders it before lower-priority actions
	 * in the same tick.
	 */
	@ScheduledMethod(start = 2, interval = 1, priority = ScheduleProperties.MODEL_GETDATA_SCHED_P)
	@Override
	public void getData() {
		this.log.trace(DEFAULTTRACEMSG);	
	}

	/**
	 * This runs when the watched field changes and the trigger condition holds. The priority is
	 * positive infinity, which ranks above every finite priority.
	 */
	@Watch(watcheeClassName = SCHEDULECTRL, watcheeFieldNames = CHECK, whenToTrigger = WatcherTriggerSchedule.IMMEDIATE, scheduleTriggerDelta = 1, triggerCondition = "$watchee.getDecisionMode().name() == \"STATIC\"", scheduleTriggerPriority = Double.POSITIVE_INFINITY)
	@Override
	public void computeSTATIC() {
		this.log.trace(DEFAULTTRACEMSG);	
	}
	
	@Watch(watcheeClassName = SCHEDULECTRL, watcheeFieldNames = CHECK, whenToTrigger = WatcherTriggerSchedule.IMMEDIATE, scheduleTriggerDelta = 1, triggerCondition = "$watchee.getDecisionMode().name() == \"CLEVER\"", scheduleTriggerPriority = Double.POSITIVE_INFINITY)
	@Override
	public void computeCLEVER() {
		this.log.trace(DEFAULTTRACEMSG);	
	}
	
	@Watch(watcheeClassName = SCHEDULECTRL, watcheeFieldNames = CHECK, whenToTrigger = WatcherTriggerSchedule.IMMEDIATE, scheduleTriggerDelta = 1, triggerCondition = "$watchee.getDecisionMode().name() == \"RANDOM\"", scheduleTriggerPriority = Double.POSITIVE_INFINITY)
	@Override
	public void computeRANDOM() {
		this.log.trace(DEFAULTTRACEMSG);	
	}

	@Override
	public String getModelConfigName() {
		// The simple class name, not the canonical one used for tracing, identifies this
		// configuration.
		return DefaultBusinessModel2.class.getSimpleName();
	}

}
