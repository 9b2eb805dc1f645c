/*
 * XML-mapped configuration holding one CohortParameters entry per population class; ConfigReader
 * builds the file name from the name "CohortConf".
 */
package valsavik.models.config;

import valsavik.data.Populationclazzes;

import java.util.EnumMap;
import java.util.Map;
import java.util.Set;

import org.simpleframework.xml.ElementMap;

public class CohortConf implements ModelConfig {

	/**
	 * EnumMap keeps entries in enum order and rejects null keys.
	 */
	@ElementMap()
	public Map<Populationclazzes, CohortParameters> cohorts = new EnumMap<Populationclazzes, CohortParameters>(Populationclazzes.class);

	@Override
	public String getModelConfigName() {
		return "CohortConf";
	}
	
	public void put(Populationclazzes key, CohortParameters value) {
		cohorts.put(key, value);
	}
	
    public Set<Map.Entry<Populationclazzes, CohortParameters>> dumpEntries() {
    	return cohorts.entrySet();
    }

}
