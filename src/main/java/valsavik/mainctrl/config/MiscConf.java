/*
 * Root configuration with one required area element, giving grid rows and columns, identified by
 * the name string returned.
 */
package valsavik.mainctrl.config;

import valsavik.models.config.ModelConfig;

import org.simpleframework.xml.Element;

public class MiscConf implements ModelConfig {
    
    @Element
    public AreaParameters areaParameters = new AreaParameters();

	@Override
	public String getModelConfigName() {
		return "MiscConf";
	}
	
}
