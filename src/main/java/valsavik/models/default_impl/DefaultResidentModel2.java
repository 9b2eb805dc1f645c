package valsavik.models.default_impl;

import valsavik.common.CellDumbMock;
import valsavik.common.ScheduleProperties;
import valsavik.data.Householdtypes;
import valsavik.data.Issuetypes;
import valsavik.models.IResidentModel;
import valsavik.models.config.ModelConfig;
import valsavik.types.IHouseholdNumber;
import valsavik.types.ISatisfaction;

import java.util.Map;

import org.apache.log4j.Logger;

import repast.simphony.engine.schedule.ScheduledMethod;
import repast.simphony.engine.watcher.Watch;
import repast.simphony.engine.watcher.WatcherTriggerSchedule;
import repast.simphony.space.grid.GridPoint;

/**
 * The IResidentModel default implementation 2. Concepts that work "on top" of
 * this implementation should annotate themself with <code>@Override</code>.
 * This ensures compiler validation.
 * 
 */
public class DefaultResidentModel2 implements IResidentModel, ModelConfig {

	private static final String DEFAULTTRACEMSG = DefaultResidentModel2.class
			.getCanonicalName();
	private static final String SCHEDULECTRL = "valsavik.mainctrl.ScheduleController";
	/**
	 * This class watches "schedTrigger1" on the schedule controller, not the "checkDSmode" field
	 * watched by the other default models.
	 */
	private static final String CHECK = "schedTrigger1";
	/**
	 * These conditions are strings evaluated on the static decision mode of ParametersController,
	 * not on the watched object. The three names differ, so at most one compute method fires per
	 * change.
	 */
	private static final String DECISION_MODE_IS_STATIC_COND = "valsavik.mainctrl.ParametersController"
			+ ".getDecisionMode().name() == \"STATIC\"";
	private static final String DECISION_MODE_IS_CLEVER_COND = "valsavik.mainctrl.ParametersController"
			+ ".getDecisionMode().name() == \"CLEVER\"";
	private static final String DECISION_MODE_IS_RANDOM_COND = "valsavik.mainctrl.ParametersController"
			+ ".getDecisionMode().name() == \"RANDOM\"";
	
	/** The logger */
	private final Logger log = Logger.getLogger(this.getClass());

	@Override
	public Map<GridPoint, Map<Householdtypes, Map<Issuetypes, ISatisfaction>>> getSatisfaction() {
		// NOTE:
		// - Care must be taken to preserve the entirely environment and all of
		// what it contains (except of course that what is intended to be
		// changed here).

		// Informs about the satisfaction for each cell and the corresponding
		// type of household, given an issue (if that issue is relevant for that
		// household type in this cell... It is strongly recommended to respect
		// {@link IGlobalPressureTable}s for issue relevancy, at least when
		// planning to extend the default implementations!).
		return CellDumbMock.ASatisfactionPerIssueOfAgent
				.requestSatisfactionPerIssueOfResidentAllCells();
	}

	@Override
	public Map<GridPoint, Map<Householdtypes, IHouseholdNumber>> getTotalHouseholdNumber() {
		// Informs about the total number of households in this cell
		return CellDumbMock.AHouseholdNumberPerTypeAllCells
				.requestHouseholdNumberPerTypeAllCells();
	}

	/**
	 * Tick 1 at priority Double.MAX_VALUE puts init ahead of lower-priority actions in the same
	 * tick.
	 */
	@ScheduledMethod(start = 1, priority = Double.MAX_VALUE)
	@Override
	public void init() {
		this.log.trace(DEFAULTTRACEMSG);		
	}

	/**
	 * This runs on every tick from 2 onward at priority 999.
	 */
	@ScheduledMethod(start = 2, interval = 1, priority = ScheduleProperties.MODEL_GETDATA_SCHED_P)
	@Override
	public void getData() {
		this.log.trace(DEFAULTTRACEMSG);		
	}

	/**
	 * This fires only when the mode name is "STATIC". The priority is positive infinity.
	 */
	@Watch(watcheeClassName = SCHEDULECTRL, watcheeFieldNames = CHECK, whenToTrigger = WatcherTriggerSchedule.IMMEDIATE, scheduleTriggerDelta = 1, triggerCondition = DECISION_MODE_IS_STATIC_COND, scheduleTriggerPriority = Double.POSITIVE_INFINITY)
	@Override
	public void computeSTATIC() {
		this.log.trace(DEFAULTTRACEMSG);	
	}
	
	/**
	 * This fires only when the mode name is "CLEVER".
	 */
	@Watch(watcheeClassName = SCHEDULECTRL, watcheeFieldNames = CHECK, whenToTrigger = WatcherTriggerSchedule.IMMEDIATE, scheduleTriggerDelta = 1, triggerCondition = DECISION_MODE_IS_CLEVER_COND, scheduleTriggerPriority = Double.POSITIVE_INFINITY)
	@Override
	public void computeCLEVER() {
		this.log.trace(DEFAULTTRACEMSG);	
	}
	
	/**
	 * This fires only when the mode name is "RANDOM".
	 */
	@Watch(watcheeClassName = SCHEDULECTRL, watcheeFieldNames = CHECK, whenToTrigger = WatcherTriggerSchedule.IMMEDIATE, scheduleTriggerDelta = 1, triggerCondition = DECISION_MODE_IS_RANDOM_COND, scheduleTriggerPriority = Double.POSITIVE_INFINITY)
	@Override
	public void computeRANDOM() {
		this.log.trace(DEFAULTTRACEMSG);	
	}

	@Override
	public String getModelConfigName() {
		// The simple class name is the configuration identifier.
		return DefaultResidentModel2.class.getSimpleName();
	}
   
}
