package valsavik.models.config;

import org.simpleframework.xml.Attribute;

/**
 * All four attributes are required and are read as primitive floats.
 */
public class CohortParameters {

	// rate means the same as frequency
	@Attribute
	public float rateBirth;
	@Attribute
	public float rateSurv;
	@Attribute
	public float rateInMigration;
	@Attribute
	public float rateOutMigration;
	
	
	
}
