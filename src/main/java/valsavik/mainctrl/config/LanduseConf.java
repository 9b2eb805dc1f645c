/*
 * Root configuration with one required land-use parameters element, identified by the name string
 * returned.
 */
package valsavik.mainctrl.config;

import valsavik.models.config.ModelConfig;

import org.simpleframework.xml.Element;

public class LanduseConf implements ModelConfig {
    
    @Element
    public LanduseParameters landuseParameters = new LanduseParameters();

    @Override
	public String getModelConfigName() {
		return "LanduseConf";
	}
    
}
