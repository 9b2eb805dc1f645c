package valsavik.models.config;

/**
 * getModelConfigName gives the base of the config file name, for example MapsConf.xml.
 */
public interface ModelConfig {
	public String getModelConfigName();

	/**
	 * The scheduled steps of the models that are configured by name; a model overrides those it
	 * takes part in.
	 */
	default void init() {}
	default void getData() {}
	default void computeSTATIC() {}
	default void computeCLEVER() {}
	default void computeRANDOM() {}

}
