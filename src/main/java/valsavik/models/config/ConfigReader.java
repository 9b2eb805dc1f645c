/*
 * Reads XML model configurations with the Simple Persister. It builds each resource name from case
 * study, scenario and decision mode plus the name the config class reports. Both read overrides
 * install the loader chosen at construction as the thread's context class loader during parsing.
 * readConfig without location arguments takes those three values from the Repast run parameters.
 * The initial map raster is located the same way from the case study name.
 */
package valsavik.models.config;

import valsavik.common.Properties;

import com.moseph.gis.raster.Raster;
import com.moseph.gis.raster.RasterReader;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;

import org.apache.log4j.Logger;
import org.simpleframework.xml.core.Persister;

import repast.simphony.engine.environment.RunEnvironment;

public class ConfigReader extends Persister {

	/**
	 * Paths use "/" on every platform: class path resource names need it, and files accept it.
	 */
	private static String DS = "/";
	
	static Logger log = Logger.getLogger(ConfigReader.class);


	/**
	 * Loader installed as the context class loader while the Persister parses; set by either
	 * constructor.
	 */
	ClassLoader classLoader;

	String baseDir = null;

	/**
	 * This loader gets the class loader from the class contained in the own jar
	 */
	public ConfigReader() {
		classLoader = this.getClass().getClassLoader();
	}

	/**
	 * If a proper class loader is given manually
	 */
	public ConfigReader(ClassLoader classLoader) {
		this.classLoader = classLoader;
	}

	@Override
	public <T> T read(Class<? extends T> type, File source) throws Exception {
		ClassLoader defaultLoader = Thread.currentThread().getContextClassLoader();
		try {
			log.trace("Munging classloader!");
			// Classes the parser resolves through the context class loader come from this loader;
			// the finally block restores the caller's loader even when parsing throws.
			Thread.currentThread().setContextClassLoader(this.classLoader);
			return super.read(type, source);
		} finally {
			Thread.currentThread().setContextClassLoader(defaultLoader);
		}
	}

	@Override
	public <T> T read(Class<? extends T> type, InputStream source) throws Exception {
		ClassLoader defaultLoader = Thread.currentThread().getContextClassLoader();
		try {
			log.trace("Munging classloader!");
			Thread.currentThread().setContextClassLoader(this.classLoader);
			return super.read(type, source);
		} finally {
			Thread.currentThread().setContextClassLoader(defaultLoader);
		}
	}

	public <T> T read(Class<? extends T> type, String filename) throws Exception {
		return read(type, new File(filename));
	}

	public <T extends ModelConfig> T readConfig(String caseStudy, String scenario, String decisionType, Class<T> modelType) throws Exception {
		String filename = generateFilename(caseStudy, scenario, decisionType, modelType);
		
		File f = new File(filename);
		log.trace("(Var1) Reading config for "+modelType.getSimpleName() + " from file: "+ f.getAbsolutePath());
		
		try {
			// Only logs the class path location; for a missing resource getResource returns null,
			// and the resulting exception only has its stack logged.
			log.trace("(Var2) Reading config for "+modelType.getSimpleName() + " from file: "+ new File(getClass().getClassLoader().
					getResource(filename).getFile()).getAbsolutePath());
		}
		catch (Exception e) {
			for (StackTraceElement st : e.getStackTrace()) {
				log.trace(st);
			}
		}
		try {
			log.trace("(Var3) Reading config for "+modelType.getSimpleName() + " from input stream");
		}
		catch (Exception e) {
			for (StackTraceElement st : e.getStackTrace()) {
				log.trace(st);
			}
		}
		// The config is parsed from the class path resource of that name, not from the file f
		// logged above; try-with-resources closes the stream afterwards.
		try (InputStream in = getClass().getClassLoader().getResourceAsStream(filename)) {
			return read(modelType, in);
		}
		
	}

	public <T extends ModelConfig> T readConfig(Class<T> modelType) throws Exception {
		String scenario = RunEnvironment.getInstance().getParameters().getValue(Properties.SCENARIONAME).toString();
		String caseStudy = RunEnvironment.getInstance().getParameters().getValue(Properties.CASESTUDY).toString();
		String decisionType = RunEnvironment.getInstance().getParameters().getValue(Properties.DECISIONMODE).toString();
		return readConfig(caseStudy, scenario, decisionType, modelType);
	}

	public static String generateFilename(String caseStudy, String scenario, String decisionType,
			Class<? extends ModelConfig> model) {
		String confName = "unknown";
		// The config class needs a public no-argument constructor. A null pointer or illegal
		// argument leaves "unknown". Any other failure falls back to the simple class name without
		// "Model" and "Config", lowercased: CohortConf gives cohortconf.
		try {
			Method m = model.getMethod("getModelConfigName");
			confName = m.invoke(model.newInstance()).toString();
		} catch (NullPointerException npe) {
		  	log.error(npe.getMessage()+'\n'+'\t' + npe.getStackTrace()[0] + "...");
		}
		catch (IllegalArgumentException iae) {
			log.error(iae.getMessage()+'\n'+'\t' + iae.getStackTrace()[0] + "...");
		}
		catch (Exception e) {
			log.error(e.getStackTrace()[0]);
			e.printStackTrace();
			confName = model.getSimpleName().replaceAll("Model", "").replaceAll("Config", "").toLowerCase();
		}

		// Case study cs, scenario sc, decision mode dm and CohortConf give
		// config/cs/sc/dm.CohortConf.xml.
		return "config" + DS + caseStudy + DS + scenario + DS +  decisionType + "." + confName +
				".xml";

	}

	public static String generateInitialMapFilename() {
		String caseStudy = RunEnvironment.getInstance().getParameters().getValueAsString("case_study_name");

		// Uses the parameter case_study_name: cs gives config/cs/initialMap.asc.
		return "config" + DS + caseStudy + DS + "initialMap.asc";
		
	}
	
	public Raster getInitialMap() throws IOException {
		return new RasterReader().readRaster(generateInitialMapFilename());
	}

}
