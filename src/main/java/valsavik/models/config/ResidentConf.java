/*
 * Holds resident-model configuration read by the Simple XML framework. It keeps an EnumMap from
 * household type to HouseholdtypeParameters, plus model and agent class names given as attributes,
 * and reports the fixed name ResidentConf through ModelConfig.
 */
package valsavik.models.config;

import valsavik.data.Householdtypes;

import java.util.EnumMap;
import java.util.Map;
import java.util.Set;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementMap;

public class ResidentConf implements ModelConfig {

	@ElementMap
	public Map<Householdtypes, HouseholdtypeParameters> householdtypes = new EnumMap<Householdtypes, HouseholdtypeParameters>(Householdtypes.class);
	
	@Attribute
	private String modelClassName;
	@Attribute
	private String agentClassName;
	
	@Override
	public String getModelConfigName() {
		return "ResidentConf";
	}

	public void put(Householdtypes key, HouseholdtypeParameters value) {
		// An existing entry for the same household type is replaced.
		householdtypes.put(key, value);
	}

	public Set<Map.Entry<Householdtypes, HouseholdtypeParameters>> dumpEntries() {
		return householdtypes.entrySet();
	}
	public String getModelClassName() {
		return modelClassName;
	}
	public String getAgentClassName() {
		return agentClassName;
	}
}
