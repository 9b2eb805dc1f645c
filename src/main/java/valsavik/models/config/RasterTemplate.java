package valsavik.models.config;

import org.simpleframework.xml.Attribute;

/**
 * Raster file name and name, read as XML attributes.
 */
public class RasterTemplate {

	@Attribute
	public String filename;
	
	@Attribute
	public String name;
}
