package valsavik.mainctrl;

import valsavik.common.LogExceptionHandler;
import valsavik.common.Properties;
import valsavik.data.CaseStudy;
import valsavik.data.DecisionMode;
import valsavik.data.Scenario;

import org.apache.log4j.Logger;
import org.junit.Assert;

import repast.simphony.engine.environment.RunEnvironment;
import repast.simphony.engine.schedule.ScheduledMethod;

/**
 * Reads the run parameters and caches case study, scenario, start year and
 * decision mode.
 */
public class ParametersController {

	static final Logger log = Logger.getLogger(ParametersController.class);

	private Env env = new Env();

	/**
	 * The fields are static, so the cached values are shared by all instances and read by the
	 * static getters.
	 */
	private static final class Env {
		static CaseStudy caseStudy;
		static Scenario scenario;
		static int startYear;
		static DecisionMode decisionMode;
	}

	/**
	 * Runs once at tick 1. Until then the getters return null, or 0 for the start year.
	 */
	@ScheduledMethod(start = 1d, priority = Double.MAX_VALUE)
	public void init() {
		log.trace(null);
		/**
		 * Cache "all available" case study etc
		 */
		Env.caseStudy = CaseStudy.valueOf(getYParameters(Properties.CASESTUDY));
		Env.scenario = Scenario.valueOf(getYParameters(Properties.SCENARIONAME));
		// A missing or non-numeric start year throws NumberFormatException.
		Env.startYear = Integer.parseInt(getYParameters(Properties.STARTYEAR));
		Env.decisionMode = DecisionMode.valueOf(getYParameters(Properties.DECISIONMODE));
	}
	
	/**
	 * Returns the value (as a string) of the provided {@code yParamName}
	 * from the run parameters.
	 * 
	 * @param yParamName
	 *            name of the parameter
	 * @return {@link String} value of the parameter or null
	 */
	public static String getYParameters(String yParamName) {
		try {
			Assert.assertNotNull(RunEnvironment.getInstance().getParameters());
			// A missing parameter makes toString throw; that is caught and null is returned.
			return RunEnvironment.getInstance().getParameters()
					.getValue(yParamName).toString();
		} catch (Throwable e) {
			LogExceptionHandler.handleException(ParametersController.class, e);
			return null;
		}
	}

	/**
	 * Returns the value (as an object) of the provided {@code yParamName}
	 * from the run parameters.
	 * 
	 * @param yParamName
	 *            name of the parameter
	 * @return value of the parameter or null
	 */
	public static <T> T getYParameterValue(String yParamName) {
		try {
			Assert.assertNotNull(RunEnvironment.getInstance().getParameters());
			// The cast to T is unchecked, so a wrong type fails at the caller's assignment, not
			// here.
			return (T) RunEnvironment.getInstance().getParameters()
					.getValue(yParamName);
		} catch (Throwable e) {
			LogExceptionHandler.handleException(ParametersController.class, e);
			return null;
		}
	}
	
	/**
	 * The asserts check only the run environment, not that init has run.
	 */
	public static DecisionMode getDecisionMode() {
		Assert.assertNotNull("RunEnvironment not initialised.",
				RunEnvironment.getInstance());
		Assert.assertNotNull("Parameters not yet read.",
				RunEnvironment.getInstance().getParameters());
		return Env.decisionMode;
	}

	public static CaseStudy getCaseStudy() {
		Assert.assertNotNull("RunEnvironment not initialised.",
				RunEnvironment.getInstance());
		Assert.assertNotNull("Parameters not yet read.",
				RunEnvironment.getInstance().getParameters());
		return Env.caseStudy;
	}

	public static Scenario getScenario() {
		Assert.assertNotNull("RunEnvironment not initialised.",
				RunEnvironment.getInstance());
		Assert.assertNotNull("Parameters not yet read.",
				RunEnvironment.getInstance().getParameters());
		return Env.scenario;
	}
	
	public static int getStartYear() {
		Assert.assertNotNull("RunEnvironment not initialised.",
				RunEnvironment.getInstance());
		Assert.assertNotNull("Parameters not yet read.",
				RunEnvironment.getInstance().getParameters());
		return Env.startYear;
	}

}
