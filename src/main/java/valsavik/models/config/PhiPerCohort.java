/*
 * Takes seventeen per-cohort phi values as float attributes of one XML element. When the Simple
 * framework commits the object, it copies them into an EnumMap keyed by population class, which
 * dumpPhiPerCohort reads back.
 */
package valsavik.models.config;

import valsavik.data.Populationclazzes;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.core.Commit;

/**
 * Helper object for providing XML configuration.
 *
 */
public class PhiPerCohort {

	@Attribute
	public float COHORT00;
	@Attribute
	public float COHORT01;
	@Attribute
	public float COHORT02;
	@Attribute
	public float COHORT03;
	@Attribute
	public float COHORT04;
	@Attribute
	public float COHORT05;
	@Attribute
	public float COHORT06;
	@Attribute
	public float COHORT07;
	@Attribute
	public float COHORT08;
	@Attribute
	public float COHORT09;
	@Attribute
	public float COHORT10;
	@Attribute
	public float COHORT11;
	@Attribute
	public float COHORT12;
	@Attribute
	public float COHORT13;
	@Attribute
	public float COHORT14;
	@Attribute
	public float COHORT15;
	@Attribute
	public float COHORT16;
	
	/**
	 * Filled on @Commit from the @Attribute values, one entry per population class in declaration order.
	 */
	private Map<Populationclazzes, Float> phiPerCohort = new EnumMap<Populationclazzes, Float>(Populationclazzes.class);
	
	public Set<Map.Entry<Populationclazzes, Float>> dumpPhiPerCohort() {
		return phiPerCohort.entrySet();
	}
	
	@Commit
	public void onCommit() {
		List<Float> cohorts = Arrays.asList(
		COHORT00,
		COHORT01,
		COHORT02,
		COHORT03,
		COHORT04,
		COHORT05,
		COHORT06,
		COHORT07,
		COHORT08,
		COHORT09,
		COHORT10,
		COHORT11,
		COHORT12,
		COHORT13,
		COHORT14,
		COHORT15,
		COHORT16);
		// The list position picks the enum constant: COHORT00 goes to values()[0] and COHORT03 to
		// values()[3], so the attribute order here must follow the enum's declaration order.
		short listPos = 0;
		for (Float phi : cohorts) {
			// With fewer than seventeen constants this throws ArrayIndexOutOfBoundsException; with
			// more, the extra constants get no entry.
			phiPerCohort.put(Populationclazzes.values()[listPos++], phi);
		}
	}
}
