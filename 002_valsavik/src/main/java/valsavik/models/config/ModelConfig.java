package valsavik.models.config;

/**
 * getModelConfigName gives the base of the config file name, for example MapsConf.xml.
 */
public interface ModelConfig {
	public String getModelConfigName();

}
