package valsavik.models.config;

import valsavik.common.LogExceptionHandler;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Method;

import org.apache.log4j.Logger;
import org.junit.Assert;
import org.simpleframework.xml.core.Persister;

/**
 * Generate from config dir path and agent type the name, retrieve config from
 * input stream and return as agent specific implementation of ConfigModel
 */
@SuppressWarnings("unused")
public class ConfigReaderImpl extends Persister {

	// "/" on every platform, as the names are also class path resource names.
	private static String DS = "/";

	private static String RESOURCE_NOT_FOUND = "Resource could not be found: %s";
	private static String NOT_FOUND_IN_TOP_FOLDER = "%s  not found, but resource top folder is found, so double-check your config values in extended_params.xml, e. g. STARTYEAR.";
	
	static Logger log = Logger.getLogger(ConfigReaderImpl.class);


	ClassLoader classLoader;

	String baseDir = null;

	static String mapsConfig = "config"+DS+"maps";
	static String paramsConfig ="config"+DS+"params";
	static String testResource = "config"+DS+"params";
	
	/**
	 * This loader gets the class loader from the class contained in the own jar
	 */
	public ConfigReaderImpl() {
		classLoader = this.getClass().getClassLoader();
	}

	/**
	 * If a proper class loader is given manually
	 */
	public ConfigReaderImpl(ClassLoader classLoader) {
		this.classLoader = classLoader;
	}

	/**
	 * Unlike ConfigReader, this leaves the thread context loader unchanged.
	 */
	@Override
	public <T> T read(Class<? extends T> type, InputStream inputstream) throws Exception {
		return super.read(type, inputstream);
	}

	/**
	 * Tries the file system first, then the class path. If both fail, it logs and throws
	 * AssertionError; the method never returns null.
	 */
	public <T extends ModelConfig> T readConfig(String configDirPath, Class<T> modelType) { 
		
		String configFilename = generateFilename(configDirPath, modelType);

		Assert.assertNotNull("file name not generated: "+configFilename, configFilename);
		
		File file = new File(configFilename);
				
		ClassLoader cll = Thread.currentThread().getContextClassLoader();
	    // These checks only probe for the params folder and the file, and any failure is
	    // swallowed.
	    try {
			Assert.assertNotNull(String.format(RESOURCE_NOT_FOUND, testResource), 
					cll.getResource(testResource));
			Assert.assertNotNull(String.format(NOT_FOUND_IN_TOP_FOLDER, configFilename), 
					cll.getResource(configFilename));
	    }
	    catch (Throwable t) {
	    	// enough information
	    }		

		try {
			// Throws when the file is absent, which sends control to the class path branch.
			new FileInputStream(file).close();
			log.trace("Delegating to read per file ("+configFilename+" found).");
			return super.read(modelType, file); 
		}
		catch (Throwable t) {
			try {
				ClassLoader cl = getClass().getClassLoader();
				// Either stream is null when its resource is missing, and the asserts below turn
				// that into a failure. Both are closed when the block ends.
				try (InputStream configFileIs = cl.getResourceAsStream(configFilename);
						InputStream topLevelIs = cl.getResourceAsStream(testResource)) {
					Assert.assertNotNull(RESOURCE_NOT_FOUND+testResource, 
							topLevelIs);
					Assert.assertNotNull(String.format(NOT_FOUND_IN_TOP_FOLDER, configFilename), 
							configFileIs);
					log.trace("Delegating to read per input stream ("+configFilename+" found).");
					return super.read(modelType, configFileIs); 
				}
			}
			catch (Throwable t2) {
				LogExceptionHandler.handleException(this.getClass(), t2);
				Assert.fail();
				return null; // not reached, Assert.fail() throws
			}
		}
	}

	/**
	 * Example on Unix: base directory config/params and config name MapsConf give
	 * config/params/MapsConf.xml.
	 */
	public static String generateFilename(String configFileBasedir, Class<? extends ModelConfig> model) {
		String confName = "unknown";
		try {
			// Same naming rule as ConfigReader.generateFilename: "unknown" on NullPointerException
			// or IllegalArgumentException, a stripped lower-case class name on other exceptions.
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

		return configFileBasedir + DS + confName + ".xml";

	}

}
