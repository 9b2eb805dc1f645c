package valsavik.models.config;

import valsavik.common.LogExceptionHandler;
import valsavik.common.Properties;
import valsavik.mainctrl.ParametersController;

import com.moseph.gis.raster.Raster;
import com.moseph.gis.raster.RasterReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URL;

import org.apache.log4j.Logger;
import org.junit.Assert;

/**
 * Helper providing rasters read with the Moseph raster reader.
 *
 */

public class RasterReaderWrapper {

	private static final Logger log = Logger.getLogger(RasterReaderWrapper.class);
	/**
	 * Classpath resource names use "/" on every platform, so File.separator is not used.
	 */
	private static final String DS = "/";

	/**
	 * Wrapper around concrete RasterImplementation reader around slow IO,
	 * which checks that the raster resource exists and is readable before
	 * reading it.
	 * 
	 * @param pathTo			UNIX-Style path below resource directory
	 * @param rasterBasename	filename of raster image
	 * @return					{@link Raster} read from the file
	 * @throws Exception
	 */
	public Raster readRaster(String pathTo, String rasterBasename)
			throws Exception {
		// For example, "config/maps/cs/2000" and "a.asc" give "config/maps/cs/2000/a.asc".
		String rasterFilename = pathTo+DS+rasterBasename;
		ClassLoader cll = getClass().getClassLoader();
		try {
			URL rasterFileUrl = cll.getResource(rasterFilename);
			Assert.assertNotNull("resource is null", rasterFileUrl);
			// The URI form decodes every percent escape, spaces and non-ASCII characters alike.
			rasterFilename = new File(rasterFileUrl.toURI()).getCanonicalPath();
			// Opening and closing the file checks that it is readable before the slower raster
			// read.
			new FileInputStream(rasterFilename).close();
			log.trace("Delegating to read per file (" + rasterFilename + " found).");
		} catch (Throwable t) {
			LogExceptionHandler.handleException(getClass(), t);
			Assert.fail();
		} finally {
			// Also runs on failure, before the AssertionError leaves the method.
			log.trace("Reading raster from file: " + rasterFilename);
		}
		return getMosephRaster(rasterFilename);
	}
	/**
	 * Reads a raster from the maps directory of the configured case study and start year.
	 * 
	 * @param rasterBasename	filename of raster image
	 * @return					{@link Raster} read from the file
	 * @throws Exception
	 */
	public Raster readRaster(String rasterBasename) throws Exception {
		String caseStudy = ParametersController.getYParameters(Properties.CASESTUDY);
		String startYear = ParametersController.getYParameters(Properties.STARTYEAR);
		// The full path is config/maps/<case study>/<start year>/<rasterBasename>.
		return(readRaster(mapsConfig+DS+caseStudy+DS+startYear, rasterBasename));
	}
	static String mapsConfig = "config/maps";

	private Raster getMosephRaster(String filename) throws IOException {
		return new RasterReader().readRaster(filename);
	}
}
