package valsavik.models.default_impl;

import valsavik.common.CellDumbMock;
import valsavik.common.ScheduleProperties;
import valsavik.data.CLCover;
import valsavik.models.IPlannerModel;
import valsavik.models.config.ModelConfig;
import valsavik.types.ICLCoversAllCells;
import valsavik.types.IPressure;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

import repast.simphony.engine.schedule.ScheduledMethod;
import repast.simphony.engine.watcher.Watch;
import repast.simphony.engine.watcher.WatcherTriggerSchedule;
import repast.simphony.space.grid.GridPoint;

/**
 * The IPlannerModel default implementation 2. Concepts that work "on top" of
 * this implementation should annotate themself with <code>@Override</code>.
 * This ensures compiler validation.
 * 
 */
public class DefaultPlannerModel2 implements IPlannerModel, ModelConfig {
	
	/**
	 * The canonical class name is the only trace text for every scheduled call.
	 */
	private static final String DEFAULTTRACEMSG = DefaultPlannerModel2.class
			.getCanonicalName();
	private static final String SCHEDULECTRL = "valsavik.mainctrl.ScheduleController";
	private static final String CHECK = "checkDSmode";

	/** The logger */
	private final Logger log = Logger.getLogger(this.getClass());

	@Override
	public Map<Map<GridPoint, CLCover>, Boolean> getPermissionForProposals() {
		// Informs about the evaluation of planner agents to agree, disagree or
		// ignore a single proposal.
		@SuppressWarnings("rawtypes")
		ArrayList basis = new ArrayList();
		// A raw, empty ArrayList is passed as the basis, so the request is given no proposals to
		// rule on.
		return CellDumbMock.APermissionForProposalTable
				.requestPermissionForProposalTable(basis);
	}

	/**
	 * This always returns null, so callers must check for null before reading the spatial
	 * pressure.
	 */
	@Override
	public Map<GridPoint, Map<CLCover, IPressure>> getSpatialPressure() {
		// Gives the planners' pressure for/against a type of land use, respective
		// to each and every cell (for a lesser degree of abstraction, so phrased
		// pressure). See also {@link IGlobalPressureTable}
		return null;
	}

	@Override
	public Map<CLCover, IPressure> getGlobalPressure() {
		// Informs about the planners' pressure for/against a type of land use (for
		// a sake of abstraction, hence phrased pressure). If this kind of
		// representation disallows to retrieve the intended concept, hint
		// {@link IPressureTable#pressureIgnorable} (and consider {@link #getSpatialPressure()}
		// which may fit if spatial representation is required!).
		return CellDumbMock.APressureForCLCoverTable
				.requestPressureForCLCoverTable();
	}

	@Override
	public Set<Map<GridPoint, CLCover>> getPendingProposals() {
		// Informs about pending planning proposals
		return CellDumbMock.AProposalsSet.requestProposalsSet(null);
	}

	@Override
	public ICLCoversAllCells getPermittedLandUse() {
		// Informs about the permitted land use issues in all cells
		CLCover[] basis = new CLCover[] { CLCover.ALLOTMENT,
				CLCover.AGROFORESTRY_AREAS };
		// The basis holds exactly two covers, ALLOTMENT and AGROFORESTRY_AREAS, so the permitted
		// use per cell is drawn from these.
		return CellDumbMock.ACLCoversAllCells
				.requestCLCoversAllCells(basis);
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
	 * The priority is positive infinity, so this outranks any finite priority once
	 * triggered.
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
		// The simple class name is the configuration identifier.
		return DefaultPlannerModel2.class.getSimpleName();
	}
}
