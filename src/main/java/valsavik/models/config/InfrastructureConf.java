/*
 * XML-mapped configuration holding one InfrastructuretypeParameters entry per infrastructure type;
 * ConfigReader builds the file name from the name "InfrastructureConf".
 */
package valsavik.models.config;

import valsavik.data.Infrastructuretypes;

import java.util.EnumMap;
import java.util.Map;
import java.util.Set;

import org.simpleframework.xml.ElementMap;

public class InfrastructureConf implements ModelConfig {

	/**
	 * EnumMap keeps entries in enum order and rejects null keys.
	 */
	@ElementMap
	public Map<Infrastructuretypes, InfrastructuretypeParameters> infrastructuretypes = new EnumMap<Infrastructuretypes, InfrastructuretypeParameters>(Infrastructuretypes.class);

	@Override
	public String getModelConfigName() {
		return "InfrastructureConf";
	}
	
	public void put(Infrastructuretypes key, InfrastructuretypeParameters value) {
		infrastructuretypes.put(key, value);
	}
	
    public Set<Map.Entry<Infrastructuretypes, InfrastructuretypeParameters>> dumpEntries() {
    	return infrastructuretypes.entrySet();
    }


}
