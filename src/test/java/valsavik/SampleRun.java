package valsavik;

import valsavik.common.DummyScheduleRunner;

import java.io.File;

/**
 * Starts runs of the sample scenario the way TestMain_2 does.
 */
public final class SampleRun {

	public static File folder(String name) throws Exception {
		return new File(SampleRun.class.getClassLoader().getResource(name).toURI());
	}

	/** A runner loaded, batch- and params-initialised and ready at tick 0 of a new run. */
	public static DummyScheduleRunner start(File scenario) throws Throwable {
		DummyScheduleRunner runner = new DummyScheduleRunner();
		runner.load(scenario);
		runner.batchInitialize();
		runner.paramsInitialize();
		runner.runInitialize();
		return runner;
	}

	public static DummyScheduleRunner start() throws Throwable {
		return start(folder("valsavik.rs"));
	}
}
