/*
 * Collects finished flags from models and lets them compute together once every flag is set.
 * dataChanged marks each event source as finished in the shared static map of Properties. A
 * scheduled step each tick points mockFinished at that same map. The watcher on that field then
 * runs triggerCompute, which grants mayCompute to the models and clears their flags.
 */
package valsavik.models.bindings;

import valsavik.common.DataEvent;
import valsavik.common.DataListener;
import valsavik.common.Utils;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import repast.simphony.engine.schedule.ScheduledMethod;
import repast.simphony.engine.watcher.Watch;
import repast.simphony.engine.watcher.WatcherTriggerSchedule;

/**
 * Empty Agent which serves as schedule to all other models without binding them so hard ala interface.
 * On the other side reactive aspects are solved through watchers and dataEvents 
 */
@Deprecated
public class RootAgent implements DataListener {

	private final Logger log = Logger.getLogger(this.getClass().getName());
	private final String namePre = this.getClass().getSimpleName() + ": ";

	@Watch(watcheeClassName="valsavik.models.bindings.RootAgent", whenToTrigger=WatcherTriggerSchedule.LATER, watcheeFieldNames="mockFinished")
	public void triggerCompute() {
		log.info(namePre+"triggerCompute");
		
		// Models are released only when Utils.combine with AND over all flags yields true; flags
		// {A=true, B=false} leave both waiting.
		if (Utils.combine(Operators.AND, mockFinished.values())) {
			// Once mockFinishedStatii has run, both maps are one object, so each flag is cleared
			// in a single entry; overwriting existing keys during iteration keeps the structure.
			for(Object model : mockFinished.keySet()) {
				Utils.evalForeignMethod(model, "mayCompute", new Class<?>[]{boolean.class}, new Object[]{true});
				log.info(namePre +model.getClass().getSimpleName() + " mayCompute = " + Utils.evalForeignMethod(model, "mayCompute"));
				// reset every model in the static representation
				Properties.modelsFinishedStatii.put(model, false);
				mockFinished.put(model, false);
			}
		}
		
	}
	
	public Map<Object, Boolean> mockFinished = new HashMap<>();
	
	public Map<Object, Boolean> mockFinished() {
		return mockFinished;
	}
	
	@ScheduledMethod(start=1, interval=1, shuffle=false, priority=900)		
	public void mockFinishedStatii() {
		log.info(namePre+"mockFinish");
		// This assigns the reference, not a copy, so later dataChanged calls appear in
		// mockFinished directly; priority 900 runs it before lower-priority methods of the same
		// tick.
		mockFinished = Properties.modelsFinishedStatii;
	}
	
	@Override
	public void dataChanged(DataEvent dataEvent) {
		Properties.modelsFinishedStatii.put(dataEvent.getSource(), true);
		log.info(namePre + dataEvent.getSource().getClass().getSimpleName() + " has it's getData finished. " +
				" mayCompute = "+ Utils.evalForeignMethod(dataEvent.getSource(), "mayCompute"));
	}

		
}
