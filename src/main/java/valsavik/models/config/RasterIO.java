/*
 * Turns GIS rasters, read through RasterReaderWrapper, into hash maps keyed by GridPoint(row,
 * column) that hold float, integer, number, boolean, land-cover or price-index values. Each
 * filename overload reads the raster and delegates to the Raster overload of the same name. Each
 * conversion walks rows, then columns, and drops any cell that fails its per-cell check. Most
 * methods pass other failures to LogExceptionHandler and then call JUnit's Assert.fail, which
 * throws an AssertionError to the caller instead of returning.
 */
package valsavik.models.config;

import valsavik.common.LogExceptionHandler;
import valsavik.data.CLCover;
import valsavik.types.IPriceIndex;
import valsavik.types.impl.PriceIndex;

import com.moseph.gis.raster.Raster;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.junit.Assert;

import repast.simphony.space.grid.GridPoint;

public class RasterIO {
	
	private final static Logger log = Logger.getLogger(RasterIO.class);
	
	private static final String RASTERNULL = "Raster creation seems to have failed: %s";

	/**
	 * Any failure, including the AssertionError from a null raster, lands in the Throwable catch.
	 * It is logged there and rethrown as a new AssertionError by Assert.fail, so the method
	 * returns only a non-null raster.
	 */
	public static Raster buildRaster(String filename) {
		Raster raster = null;
		try {
			raster = new RasterReaderWrapper().readRaster(filename);
			Assert.assertNotNull(String.format(RASTERNULL, raster), raster);
		} catch (IOException e) {
			LogExceptionHandler.handleException(RasterIO.class, e);
			Assert.fail();
		} catch (Throwable t) {
			LogExceptionHandler.handleException(RasterIO.class, t);
			Assert.fail();
		}
		return raster;
	}
	/**
	 * Returns {rows, cols}, row count first; a null raster raises NullPointerException, which is
	 * logged and turned into an AssertionError.
	 */
	public static int[] getRasterDimensions(Raster raster) {
		try {
			return (new int[] {raster.getRows(), raster.getCols()});
		} catch (Throwable t) {
			LogExceptionHandler.handleException(RasterIO.class, t);
			Assert.fail();
			// Never reached, since Assert.fail always throws; Java still requires a return on this
			// path.
			return(null);
		}
	}

	/**
	 * Interface for building floating point raster.
	 */
	public static Map<GridPoint, Float> raster2fmap(Raster raster) {
		Map<GridPoint, Float> map = null;
		try {
			map = new HashMap<GridPoint, Float>();
			// Keys are built as GridPoint(row, col), so a cell at row 2, column 5 holding 3.7 is
			// stored as GridPoint(2,5) mapped to 3.7f. The float cast can lose precision from the
			// double.
			for (int rows = 0; rows < raster.getRows(); rows++) {
				for (int cols = 0; cols < raster.getCols(); cols++) {
					double v = raster.getValue(rows, cols);
					try {
						boolean isNoData = Double.isNaN(v);
						// NaN marks NODATA: assertFalse throws for it and the empty catch swallows
						// the error, so such cells simply get no key.
						Assert.assertFalse(String.format("No grid-point boolean pair stored: %s (%s,%s)", v, rows, cols), isNoData);
						map.put(new GridPoint(new int[] {rows, cols}), (float)v);
					} catch (Throwable t) {	}
				}
			}
		} catch (Throwable t) {
			LogExceptionHandler.handleException(RasterIO.class, t);
			Assert.fail();
		}
		return map;
	}


	public static Map<GridPoint, CLCover> raster2clcmap(Raster raster) {
		Map<GridPoint, CLCover> map = new HashMap<GridPoint, CLCover>();
		try {
			for (int rows = 0; rows < raster.getRows(); rows++) {
				for (int cols = 0; cols < raster.getCols(); cols++) {
					double v = raster.getValue(rows, cols);
					try {
						boolean isNoData = Double.isNaN(v);
						Assert.assertFalse(String.format("No grid-point boolean pair stored: %s (%s,%s)", v, rows, cols), isNoData);
						// Any Throwable from CLCover.valueOf is swallowed by the same empty catch,
						// so a value it cannot map also leaves that cell out of the map.
						map.put(new GridPoint(new int[] {rows, cols}), CLCover.valueOf(v));
					} catch (Throwable t) {	}
				}
			}
		} catch (Throwable t) {
			LogExceptionHandler.handleException(RasterIO.class, t);
			Assert.fail();
		}
		return map;
	}

	public static Map<GridPoint, IPriceIndex> raster2priceindexmap(Raster raster) {
		Map<GridPoint, IPriceIndex> map = new HashMap<GridPoint, IPriceIndex>();
		try {
			for (int rows = 0; rows < raster.getRows(); rows++) {
				for (int cols = 0; cols < raster.getCols(); cols++) {
					double v = raster.getValue(rows, cols);
					try {
						boolean isNoData = Double.isNaN(v);
						Assert.assertFalse(String.format("No grid-point boolean pair stored: %s (%s,%s)", v, rows, cols), isNoData);
						// A failing PriceIndex constructor likewise leaves the cell out; each
						// stored cell gets its own PriceIndex instance.
						map.put(new GridPoint(new int[] {rows, cols}), new PriceIndex(v));
					} catch (Throwable t) {	}
				}
			}
		} catch (Throwable t) {
			LogExceptionHandler.handleException(RasterIO.class, t);
			Assert.fail();
		}
		return map;
	}

	public static Map<GridPoint, Number> raster2nmap(Raster raster) {
		Map<GridPoint, Number> map = new HashMap<GridPoint, Number>();
		try {
			for (int rows = 0; rows < raster.getRows(); rows++) {
				for (int cols = 0; cols < raster.getCols(); cols++) {
					double v = raster.getValue(rows, cols);
					try {
						boolean isNoData = Double.isNaN(v);
						Assert.assertFalse(String.format("No grid-point boolean pair stored: %s (%s,%s)", v, rows, cols), isNoData);
						// The double is autoboxed to Double and keeps its full precision, unlike
						// the float and int variants.
						map.put(new GridPoint(new int[] {rows, cols}), v);
					} catch (Throwable t) {	}
				}
			}
		} catch (Throwable t) {
			LogExceptionHandler.handleException(RasterIO.class, t);
			Assert.fail();
		}
		return map;
	}

	/**
	 * Interface for building integral raster.
	 */
	public static Map<GridPoint, Integer> raster2imap(Raster raster) {
		Map<GridPoint, Integer> map = new HashMap<GridPoint, Integer>();
		try {
			for (int rows = 0; rows < raster.getRows(); rows++) {
				for (int cols = 0; cols < raster.getCols(); cols++) {
					double v = raster.getValue(rows, cols);
					try {
						boolean isNoData = Double.isNaN(v);
						Assert.assertFalse(String.format("No grid-point boolean pair stored: %s (%s,%s)", v, rows, cols), isNoData);
						// The int cast truncates toward zero: 2.9 becomes 2 and -2.9 becomes -2.
						map.put(new GridPoint(new int[] {rows, cols}), (int)v);
					} catch (Throwable t) {	}
				}
			}
		} catch (Throwable t) {
			LogExceptionHandler.handleException(RasterIO.class, t);
			Assert.fail();
		}
		return map;
	}
	
	/**
	 * Interface for building categorical/boolean raster.
	 */
	public static Map<GridPoint, Boolean> raster2boolmap(Raster raster) {
		Map<GridPoint, Boolean> map = new HashMap<GridPoint, Boolean>();
		// Unlike the other conversions this method has no outer catch, so a failure while reading
		// the raster reaches the caller unchanged.
		for (int rows = 0; rows < raster.getRows(); rows++) {
			for (int cols = 0; cols < raster.getCols(); cols++) {
				double v = raster.getValue(rows, cols);
				try {
					// Only exact 0 and 1 are stored, as false and true; any other value, NaN
					// included, makes the assertion throw and the cell is skipped silently here.
					boolean isDecision = v == 0 || v == 1;
					Assert.assertTrue(String.format("No grid-point boolean pair stored: %s (%s,%s)", v, rows, cols), isDecision);
					map.put(new GridPoint(new int[] {rows, cols}), (v == 1));
				} catch (Throwable t) {	}
				try {
					// This second check only reports: values that are neither 0, 1 nor NaN, such
					// as 2, are logged as errors, while NaN cells pass without a message.
					boolean isValid = v == 0 || v == 1 || Double.isNaN(v);
					Assert.assertTrue(String.format("Not a valid boolean equivalent (need 0 or 1) or NODATA at least: %s (%s,%s)", v, rows, cols), isValid);
				} catch (Throwable t) { log.error(t.getMessage()); }
			}
		}
		return map;
	}


	/**
	 * Interface for building floating point raster.
	 */
	public static Map<GridPoint, Float> raster2fmap(String filename) {
		Map<GridPoint, Float> map = null;
		try {
			// The one-argument readRaster resolves the file below config/maps for the configured
			// case study and start year, so filename is a base name within that directory.
			Raster raster = new RasterReaderWrapper().readRaster(filename);
			Assert.assertNotNull(String.format(RASTERNULL, raster), raster);
			map = raster2fmap(raster);
		} catch (IOException e) {
			LogExceptionHandler.handleException(RasterIO.class, e);
			Assert.fail();
		} catch (Throwable t) {
			LogExceptionHandler.handleException(RasterIO.class, t);
			Assert.fail();
		}
		return map;
	}
	/**
	 * Interface for building integral raster.
	 */
	public static Map<GridPoint, Integer> raster2imap(String filename) {
		Map<GridPoint, Integer> map = null;
		try {
			Raster raster = new RasterReaderWrapper().readRaster(filename);
			Assert.assertNotNull(String.format(RASTERNULL, raster), raster);
			map = raster2imap(raster);
		} catch (IOException e) {
			LogExceptionHandler.handleException(RasterIO.class, e);
			Assert.fail();
		} catch (Throwable t) {
			LogExceptionHandler.handleException(RasterIO.class, t);
			Assert.fail();
		}
		return map;
	}
	/**
	 * Interface for building categorical/boolean raster.
	 */
	public static Map<GridPoint, Boolean> raster2boolmap(String filename) {
		Map<GridPoint, Boolean> map = null;
		try {
			Raster raster = new RasterReaderWrapper().readRaster(filename);
			Assert.assertNotNull(String.format(RASTERNULL, raster), raster);
			map = raster2boolmap(raster);
		} catch (IOException e) {
			LogExceptionHandler.handleException(RasterIO.class, e);
			Assert.fail();
		} catch (Throwable t) {
			LogExceptionHandler.handleException(RasterIO.class, t);
			Assert.fail();
		}
		return map;
	}
}
