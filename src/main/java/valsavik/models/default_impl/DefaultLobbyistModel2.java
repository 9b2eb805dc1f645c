package valsavik.models.default_impl;

import valsavik.common.CellDumbMock;
import valsavik.common.ScheduleProperties;
import valsavik.data.CLCover;
import valsavik.models.ILobbyistModel;
import valsavik.models.config.ModelConfig;
import valsavik.types.IPressure;

import java.util.ArrayList;
import java.util.Map;

import org.apache.log4j.Logger;

import repast.simphony.engine.schedule.ScheduledMethod;
import repast.simphony.engine.watcher.Watch;
import repast.simphony.engine.watcher.WatcherTriggerSchedule;
import repast.simphony.space.grid.GridPoint;

/**
 * The ILobbyistModel default implementation 2. Concepts that work "on top" of
 * this implementation should annotate themself with <code>@Override</code>.
 * This ensures compiler validation.
 * 
 */
public class DefaultLobbyistModel2 implements ILobbyistModel, ModelConfig {

	/**
	 * The canonical class name is the only trace text for every scheduled call.
	 */
	private static final String DEFAULTTRACEMSG = DefaultLobbyistModel2.class
			.getCanonicalName();
	private static final String SCHEDULECTRL = "valsavik.mainctrl.ScheduleController";
	private static final String CHECK = "checkDSmode";

	/** The logger */
	private final Logger log = Logger.getLogger(this.getClass());

	/**
	 * The request receives exactly two covers, AGROFORESTRY_AREAS and AIRPORTS, so the global
	 * pressure is built from these alone.
	 */
	@Override
	public Map<CLCover, IPressure> getGlobalPressure() {
		// Gives the lobbyists' pressure for/against a type of land use, in
		// relation to the land suitability given by the planners.
		return CellDumbMock.APressureForCLCoverTable
				.requestPressureForCLCoverTable(CLCover.AGROFORESTRY_AREAS,
						CLCover.AIRPORTS);
	}

	/**
	 * This always returns null, so callers must check for null before using the spatial pressure
	 * map.
	 */
	@Override
	public Map<GridPoint, Map<CLCover, IPressure>> getSpatialPressure() {
		// Gives the lobbyists' pressure for/against a type of land use, in
		// relation to the land suitability given by the planners, respective to
		// each and every relevant cell. See also {@link IGlobalPressureTable}
		return null;
	}

	@Override
	public Map<Map<GridPoint, CLCover>, IPressure> getSupportForPlan() {
		// Informs about the pressure from lobbies on a given proposal (very
		// similar to {@link IGlobalPressureTable} and
		// {@link ISpatialPressureTable}).
		@SuppressWarnings("rawtypes")
		ArrayList basis = new ArrayList();
		// A raw, empty ArrayList is passed as the basis, so the request is given no proposals.
		return CellDumbMock.APressureForProposalTable
				.requestPressureForProposalTable(basis);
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
	 * The priority is positive infinity, ranking above every finite priority.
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
		return DefaultLobbyistModel2.class.getSimpleName();
	}
	
}
