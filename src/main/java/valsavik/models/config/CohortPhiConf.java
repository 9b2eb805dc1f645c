/*
 * XML-mapped configuration that stores one PhiPerCohort per household type. The per-type lookups
 * go from that map down to the float values per population class. getModelConfigName supplies the
 * name that ConfigReader turns into the file name.
 */
package valsavik.models.config;

import valsavik.data.Householdtypes;
import valsavik.data.Populationclazzes;

import java.util.EnumMap;
import java.util.Map;
import java.util.Set;

import org.simpleframework.xml.ElementMap;

public class CohortPhiConf implements ModelConfig {

	@ElementMap
	public Map<Householdtypes, PhiPerCohort> residents = new EnumMap<Householdtypes, PhiPerCohort>(Householdtypes.class);
	
	@Override
	public String getModelConfigName() {
		return "CohortPhiConf";
	}

	public void put(Householdtypes key, PhiPerCohort value) {
		residents.put(key, value);
	}
	
	public Set<Map.Entry<Householdtypes, PhiPerCohort>> dumpEntries() {
		return residents.entrySet();
	}

	public Set<Map.Entry<Householdtypes, PhiPerCohort>> getPhiMatrixEntries() {
		return residents.entrySet();
	}

	public Set<Map.Entry<Populationclazzes, Float>> dumpPhiPerCohort(Householdtypes hdtype) {
		return getPhiMatrixEntries(hdtype);
	}
	
	/**
	 * hdtype must have an entry: for a missing type get returns null and the call on it throws a
	 * NullPointerException.
	 */
	public Set<Map.Entry<Populationclazzes, Float>> getPhiMatrixEntries(Householdtypes hdtype) {
		// the dissollution rates per household type mapped on the agent's cohort
		return residents.get(hdtype).dumpPhiPerCohort();
	}

}
