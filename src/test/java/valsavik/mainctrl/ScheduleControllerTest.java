/*
 * Captures the resident model's log events to see which compute method the schedule triggers. A
 * log4j appender attached at TRACE records the name of each logging method that starts with
 * "compute". The runner then steps twice, expecting no such call after tick 1 and fifteen after
 * tick 2. The clever test copies every scenario file into a temporary folder with the decision
 * mode switched to CLEVER and repeats the count.
 */
package valsavik.mainctrl;

import static org.junit.Assert.assertEquals;

import valsavik.SampleRun;
import valsavik.common.DummyScheduleRunner;
import valsavik.models.default_impl.DefaultResidentModel2;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ScheduleControllerTest {

	/**
	 * Filled by the appender and read by the tests. JUnit 4 makes a new test instance per method,
	 * so each test starts with an empty list.
	 */
	private final List<String> computes = new ArrayList<String>();
	private final Logger model = Logger.getLogger(DefaultResidentModel2.class);
	private final AppenderSkeleton calls = new AppenderSkeleton() {
		protected void append(LoggingEvent event) {
			// The location information names the method that issued the log call, so only events
			// logged from inside compute methods are counted.
			String method = event.getLocationInformation().getMethodName();
			if (method.startsWith("compute"))
				computes.add(method);
		}

		public void close() {
		}

		public boolean requiresLayout() {
			return false;
		}
	};

	@Before
	public void listen() {
		model.setLevel(Level.TRACE);
		model.addAppender(calls);
	}

	@After
	public void stopListening() {
		model.removeAppender(calls);
		// A null level lets the logger inherit its level from its parents again, undoing the TRACE
		// set in listen.
		model.setLevel(null);
	}

	/** Counts the resident models' compute calls of ticks 1 and 2. */
	private List<String> computesOfTwoTicks(File scenario) throws Throwable {
		DummyScheduleRunner runner = SampleRun.start(scenario);
		runner.step();
		assertEquals(0, computes.size());
		runner.step();
		return computes;
	}

	@Test
	public void theTriggerRunsTheStaticCompute() throws Throwable {
		List<String> calls = computesOfTwoTicks(SampleRun.folder("valsavik.rs"));
		assertEquals(15, calls.size());
		assertEquals("computeSTATIC", calls.get(0));
	}

	@Test
	public void theCleverDecisionModeRunsTheCleverCompute() throws Throwable {
		Path scenario = Files.createTempDirectory("clever.rs");
		scenario.toFile().deleteOnExit();
		for (File file : SampleRun.folder("valsavik.rs").listFiles()) {
			Files.write(scenario.resolve(file.getName()),
					new String(Files.readAllBytes(file.toPath())).replace("DecisionMode.STATIC", "DecisionMode.CLEVER").getBytes());
			scenario.resolve(file.getName()).toFile().deleteOnExit();
		}
		List<String> calls = computesOfTwoTicks(scenario.toFile());
		assertEquals(15, calls.size());
		// The fifteenth and last recorded call must be the CLEVER variant.
		assertEquals("computeCLEVER", calls.get(14));
	}
}
