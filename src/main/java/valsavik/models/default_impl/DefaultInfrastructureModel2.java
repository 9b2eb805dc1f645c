package valsavik.models.default_impl;

import valsavik.common.CellDumbMock;
import valsavik.common.ScheduleProperties;
import valsavik.data.CLCover;
import valsavik.models.IInfrastructureModel;
import valsavik.models.config.ModelConfig;
import valsavik.types.IBooleanAllCells;

import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

import repast.simphony.engine.schedule.ScheduledMethod;
import repast.simphony.engine.watcher.Watch;
import repast.simphony.engine.watcher.WatcherTriggerSchedule;
import repast.simphony.space.grid.GridPoint;

/**
 * The IInfrastructureModel default implementation 2. Concepts that work "on
 * top" of this implementation should annotate themself with
 * <code>@Override</code>. This ensures compiler validation.
 * 
 */
public class DefaultInfrastructureModel2 implements IInfrastructureModel,
		ModelConfig {

	/**
	 * The canonical class name is the only trace text for every scheduled call.
	 */
	private static final String DEFAULTTRACEMSG = DefaultInfrastructureModel2.class
			.getCanonicalName();
	/**
	 * The watcher resolves its target by this fully qualified name, so it must match the watched
	 * class exactly.
	 */
	private static final String SCHEDULECTRL = "valsavik.mainctrl.ScheduleController";
	private static final String CHECK = "checkDSmode";

	/** The logger */
	private final Logger log = Logger.getLogger(this.getClass().getName());

	/**
	 * The string key chooses which boolean layer is requested. The road, transport and school
	 * getters differ only in this key.
	 */
	@Override
	public IBooleanAllCells getAvailabilityOfMainRoads() {
		// Informs about the current availability ow main roads in the different
		// cells
		return CellDumbMock.ABooleanAllCells
				.requestBooleanAllCells("Mainroads");
	}

	/**
	 * The key "PublicTP" chooses the public transport layer and must stay distinct from the other
	 * layer keys.
	 */
	@Override
	public IBooleanAllCells getAvailabilityOfPublicTransport() {
		// Informs about the current availability of public transport in the
		// different cells
		return CellDumbMock.ABooleanAllCells
				.requestBooleanAllCells("PublicTP");
	}

	@Override
	public Map<GridPoint, CLCover> getLandUseChanges() {
		// Informs about the land use reforms made by the infrastructure agents.
		// Care must be taken to preserve the land use objects (not the copies!)
		// of the supplied entirely environment when applying the changes.
		return CellDumbMock.ACLCoverSomeCells.requestCLCoverSomeCells();
	}

	@Override
	public Set<Map<GridPoint, CLCover>> getProposalsNeedingPermission() {
		// Informs about the proposals that need permission to be developed. Be
		// careful when storing copies of the supplied proposals: the supplier
		// may have more information about it in its executing thread!
		return CellDumbMock.AProposalsSet.requestProposalsSet(null);
	}

	/**
	 * The key "Schools" chooses the school supply layer.
	 */
	@Override
	public IBooleanAllCells getSchoolSupply() {
		// Informs about the current school supply in the different cells
		return CellDumbMock.ABooleanAllCells
				.requestBooleanAllCells("Schools");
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
		return DefaultInfrastructureModel2.class.getSimpleName();
	}

}
