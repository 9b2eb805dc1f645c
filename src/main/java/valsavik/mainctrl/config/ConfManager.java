package valsavik.mainctrl.config;

import valsavik.common.Properties;
import valsavik.common.StringUtils;
import valsavik.mainctrl.ParametersController;
import valsavik.models.config.CohortConf;
import valsavik.models.config.CohortPhiConf;
import valsavik.models.config.ConfigReaderImpl;
import valsavik.models.config.InfrastructureConf;
import valsavik.models.config.MapsConf;
import valsavik.models.config.ModelConfig;
import valsavik.models.config.ResidentConf;

import org.junit.Assert;

/**
 * Each constant owns one reader and one config slot. Every read call replaces that slot, so a
 * constant holds only its most recently read file.
 */
public enum ConfManager {

	MARKETCONF(new ConfigReaderImpl(), MarketConf.class),
	INFRASTRUCTURECONF(new ConfigReaderImpl(), InfrastructureConf.class),
	COHORTCONF(new ConfigReaderImpl(), CohortConf.class),
	COHORTPHICONF(new ConfigReaderImpl(), CohortPhiConf.class),
	RESIDENTCONF(new ConfigReaderImpl(), ResidentConf.class),
	MAPSCONF(new ConfigReaderImpl(), MapsConf.class),
	MISCCONF(new ConfigReaderImpl(), MiscConf.class),
	LANDUSECONF(new ConfigReaderImpl(), LanduseConf.class);

	private <T> ConfManager(ConfigReaderImpl reader, Class<T> modelConfigClazz) {
		this.modelConfigClazz = modelConfigClazz;
		this.reader = reader;
	}

	/**
	 * Stays null until a read method runs. Both getConfig variants assert against that.
	 */
	private ModelConfig config = null;
	private Class modelConfigClazz = null;
	private ConfigReaderImpl reader = null;

	/**
	 * Get the instance after the call of readConfig.
	 */
	@SuppressWarnings("unchecked")
	public <T extends ModelConfig> T getConfig() {
		// org.junit.Assert throws AssertionError whatever the JVM's -ea setting, so this check
		// also runs in production.
		Assert.assertTrue("Please first call readConfig.", null != config);
		return (T) config;
	}

	/**
	 * clazz.cast throws ClassCastException here if the stored config is of another type. The
	 * unchecked getConfig only fails later, at the caller's assignment.
	 */
	public <T extends ModelConfig> T getConfig(Class<T> clazz) {
		Assert.assertTrue("Please first call readConfig.", null != config);
		return clazz.cast(config);
	}
	
	public void readPureConfig(String... configBasePath) {
		Assert.assertTrue("ConfManager initialisation error.", null != reader && null != modelConfigClazz);

		// Reads from config/params with no case-study or start-year subfolder, unlike readConfig.
		this.config = reader.readConfig(StringUtils.firstOrDefault("config"
				+ "/" + "params", configBasePath), this.modelConfigClazz);
	}

	/**
	 * Read a modelconfig according to the caseStudy (e.g. <i>Valle Hermoso</i>),
	 * from a given startYear (e.g. <i>1985</i>)
	 * 
	 * @param configBasePath
	 *            - the base path of the configurationfiles
	 */
	public void readConfig(String... configBasePath) {
		Assert.assertTrue("ConfManager initialisation error.", null != reader && null != modelConfigClazz);

		// Appends the case-study and start-year parameters as nested folders, so each case and
		// year needs its own file set. "/" joins them, as class path resource names need it.
		this.config = reader.readConfig(StringUtils.firstOrDefault("config"
				+ "/" + "params", configBasePath)
				+ "/"
				+ ParametersController.getYParameters(Properties.CASESTUDY)
				+ "/"
				+ ParametersController.getYParameters(Properties.STARTYEAR), this.modelConfigClazz);
	}
	
	public void readMapsConfig(String... configBasePath) {
		Assert.assertTrue("ConfManager initialisation error.", null != reader && null != modelConfigClazz);

		// Same folder layout as readConfig, but under maps instead of params.
		this.config = reader.readConfig(StringUtils.firstOrDefault("config"
				+ "/" + "maps", configBasePath)
				+ "/"
				+ ParametersController.getYParameters(Properties.CASESTUDY)
				+ "/"
				+ ParametersController.getYParameters(Properties.STARTYEAR), this.modelConfigClazz);
	}
}
