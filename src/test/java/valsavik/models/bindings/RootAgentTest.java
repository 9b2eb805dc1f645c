/*
 * Tests the data-change plumbing and the root agent's gating of models. The first test shows that
 * a listener hears dataChanged events only while it is registered, and does not hear events sent
 * through DataEventMgr.notifyListeners. The second test builds the rootagent.rs scenario through
 * the nested Builder and reports the model as finished. It then checks that the model may compute
 * only after the second step, with its finished status cleared.
 */
package valsavik.models.bindings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import valsavik.SampleRun;
import valsavik.common.DataEvent;
import valsavik.common.DataEventMgr;
import valsavik.common.DataListener;
import valsavik.common.DummyDataListenerModel;
import valsavik.common.DummyScheduleRunner;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import repast.simphony.context.Context;
import repast.simphony.dataLoader.ContextBuilder;

public class RootAgentTest {

	/** A model that may compute once the root agent allows it. */
	public static class Model {
		private boolean mayCompute;

		public void mayCompute(boolean may) {
			mayCompute = may;
		}

		public boolean mayCompute() {
			return mayCompute;
		}
	}

	/**
	 * Static so that the Builder and the tests share the same two instances.
	 */
	static final Model model = new Model();
	static final RootAgent root = new RootAgent();

	/** Builds the rootagent.rs scenario: the root agent and one model. */
	public static class Builder implements ContextBuilder<Object> {
		public Context<Object> build(Context<Object> context) {
			context.add(root);
			context.add(model);
			return context;
		}
	}

	@Test
	public void dataChangedEventsReachTheRegisteredListeners() {
		List<DataEvent> heard = new ArrayList<DataEvent>();
		DataListener listener = heard::add;
		DummyDataListenerModel manager = new DummyDataListenerModel();
		manager.addDataChangeListener(listener);
		manager.dataChanged(new DataEvent(this, 8000));
		DataEventMgr.notifyListeners(new DataEvent(this, 8001));
		manager.removeDataChangeListener(listener);
		manager.dataChanged(new DataEvent(this, 8000));
		// Of the three events sent, only the first dataChanged while registered is heard.
		assertEquals(1, heard.size());
		assertEquals(this, heard.get(0).getSource());
	}

	@Test
	public void theRootAgentLetsFinishedModelsCompute() throws Throwable {
		DummyScheduleRunner runner = SampleRun.start(SampleRun.folder("rootagent.rs"));
		root.dataChanged(new DataEvent(model, 8000));
		// Properties here resolves within this package, not to valsavik.common.Properties; it maps
		// each model to its finished flag.
		assertTrue(Properties.modelsFinishedStatii.get(model));
		runner.step();
		// After tick 1 the model may not compute yet; the flag turns true only after tick 2.
		assertFalse(model.mayCompute());
		runner.step();
		assertTrue(model.mayCompute());
		assertFalse(Properties.modelsFinishedStatii.get(model));
		assertFalse(root.mockFinished().get(model));
	}
}
