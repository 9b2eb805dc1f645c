/*
 * Root configuration with one required market parameters element, identified by the name string
 * returned.
 */
package valsavik.mainctrl.config;

import valsavik.models.config.ModelConfig;

import org.simpleframework.xml.Element;

public class MarketConf implements ModelConfig {
    
    @Element
    public MarketParameters marketParameters = new MarketParameters();
    
	@Override
	public String getModelConfigName() {
		return "MarketConf";
	}

}
