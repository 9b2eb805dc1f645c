/*
 * Parameters for one infrastructure type read from XML, plus a reflective setter for named public
 * fields and a raster loaded when asked for. After Simple sets the attributes, onCommit takes
 * yesNoAscii as the raster file name and reapplies each value kept by putConfigValue. getRaster
 * then reads the raster from that file.
 */
package valsavik.models.config;

import valsavik.common.LogExceptionHandler;

import com.moseph.gis.raster.Raster;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.core.Commit;

public class InfrastructuretypeParameters {

	private final Logger log = Logger.getLogger(getClass().getName());
	
	@Attribute(required = false)
	public Float dummyFloat;

	@Attribute(required = false)
	public String yesNoAscii;

	private Raster raster;
	private RasterTemplate asciiFile;

	public InfrastructuretypeParameters() {
		try {
			// Placeholder read by getRasterDimensions until getRaster replaces it; if construction
			// fails, the error is only logged.
			raster = new Raster();
		}
		catch (Throwable e) {
			LogExceptionHandler.handleException(getClass(), e);
		}
	}
	
	@Commit
	public void onCommit() {
		asciiFile = new RasterTemplate();
		asciiFile.filename = yesNoAscii;
		for (Map.Entry<String, Object> configValue : configValues.entrySet()) {
			log.trace(String.format("Storing %s into %s", configValue.getValue(), configValue.getKey()));
			setField(configValue.getKey(), configValue.getValue());
		}
		
	}

	private Map<String, Object> configValues = new HashMap<String, Object>();

	public void putConfigValue(String name, Object value) {
		configValues.put(name, value);
		// Set immediately and also stored, so a later commit sets the value again.
		setField(name, configValues.get(name));
	}

	private void setField(String name, Object value) {
		log.trace(String.format("Will try to store %s with value %s", name, value));
		try {
			// getField sees only public fields; a name with no such field or a value of an
			// incompatible type ends in the catch and is only logged.
			Field field = this.getClass().getField(name);
			log.trace(String.format("Stored %s with value %s", name, value));
			field.set(this, value);

		} catch (Throwable e) {

			LogExceptionHandler.handleException(getClass(), e);

			log.error(String.format("%s with value %s not stored!", name, value));

		}
	}

	public Raster getRaster() {
		// Reads the file again on each call; onCommit must have run before, as it alone creates
		// asciiFile.
		raster = RasterIO.buildRaster(asciiFile.filename);
		return raster;
	}

	public int[] getRasterDimensions() {
		if (raster.getRows() == 0 && raster.getCols() == 0)
			log.info("Empty raster. Raster not yet built. Prior call getRaster() to get raster from real file");
		return new int[] { raster.getRows(), raster.getCols() };
	}
	


}
