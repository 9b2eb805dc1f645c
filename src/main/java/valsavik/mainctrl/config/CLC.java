/*
 * Binds one land-cover entry from XML attributes: its cover type with residential and commercial
 * capacities.
 */
package valsavik.mainctrl.config;

import valsavik.data.CLCover;

import org.simpleframework.xml.Attribute;

public final class CLC {
	@Attribute
	public CLCover id;
	
	@Attribute
	public int residentialCapacity;
	
	@Attribute
	public int commercialCapacity;
	
}
