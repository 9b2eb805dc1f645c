/*
 * Runs the command-line entry point on the sample scenario folder and checks that the model
 * schedule then stands at tick 5 with no actions left.
 */
package valsavik.frontends.cli;

import static org.junit.Assert.assertEquals;

import valsavik.SampleRun;
import valsavik.common.RepastUtils;

import org.junit.Test;

public class TestMain_2Test {

	@Test
	public void runsTheSampleScenarioToItsLastTick() throws Exception {
		TestMain_2.main(new String[] { SampleRun.folder("valsavik.rs").getPath() });

		assertEquals(5.0, RepastUtils.getModelSchedule().getTickCount(), 0);
		assertEquals(0, RepastUtils.getModelSchedule().getActionCount());
	}
}
