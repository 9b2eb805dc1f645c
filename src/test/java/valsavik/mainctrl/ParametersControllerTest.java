/*
 * Checks the run parameters of the sample scenario as the parameters controller serves them. It
 * covers the typed values cached by the first tick and raw lookups by name, where an unknown name
 * yields null.
 */
package valsavik.mainctrl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import valsavik.SampleRun;
import valsavik.common.Properties;
import valsavik.data.CaseStudy;
import valsavik.data.DecisionMode;
import valsavik.data.Scenario;

import org.junit.Test;

public class ParametersControllerTest {

	@Test
	public void cachesTheRunParametersAtTickOne() throws Throwable {
		// The typed getters are read only after one step, since their values are expected to be
		// cached during tick 1.
		SampleRun.start().step();

		assertEquals(CaseStudy.GRID3BY3, ParametersController.getCaseStudy());
		assertEquals(Scenario.BASELINE, ParametersController.getScenario());
		assertEquals(2000, ParametersController.getStartYear());
		assertEquals(DecisionMode.STATIC, ParametersController.getDecisionMode());
	}

	@Test
	public void readsAnyRunParameter() throws Throwable {
		SampleRun.start();
		assertEquals("GRID3BY3", ParametersController.getYParameters(Properties.CASESTUDY));
		assertEquals(Integer.valueOf(1), ParametersController.<Integer>getYParameterValue("randomSeed"));
		assertNull(ParametersController.getYParameters("no such parameter"));
	}
}
