package valsavik.frontends.cli;

import valsavik.common.DummyScheduleRunner;

import java.io.File;

/**
 *
 * Runs the loaded scenario twice in non-gui/batch mode,
 * cleaning up the run between repetitions.
 *
 */
public class TestMain_2 {

	public static void main(String[] args) {
		File file = new File(args[0]);
		DummyScheduleRunner runner = new DummyScheduleRunner();
		try {
			runner.load(file);
		} catch (Throwable t) {
			t.printStackTrace();
			System.exit(1);
		}
		runner.batchInitialize();
		runner.paramsInitialize();

		for (int i = 0; i < 2; i++){
			runner.runInitialize();
			while (runner.getActionCount() > 0){
				// Once no model actions remain the run is flagged finishing; stepping goes on
				// until the runner reports no actions at all.
				if (runner.getModelActionCount() == 0){
					runner.setFinishing(true);
				}
				runner.step();
			}
			// this will complete the run
			runner.stop();
			runner.cleanUpRun();
		}

		runner.cleanUpBatch();
	}
}
