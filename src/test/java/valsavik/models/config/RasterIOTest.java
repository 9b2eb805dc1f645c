/*
 * Reads schools.asc once: a 2 by 3 raster with one NODATA cell. Each RasterIO conversion is
 * checked as a map keyed by GridPoint(row, col). Every map must leave the NODATA cell out, and the
 * boolean map keeps only the cells holding 0 or 1. A missing file must fail with an
 * AssertionError, and the reader wrapper reads a file below a given folder.
 */
package valsavik.models.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import valsavik.SampleRun;
import valsavik.data.CLCover;

import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import com.moseph.gis.raster.Raster;

import repast.simphony.space.grid.GridPoint;

/** schools.asc: 1 0 NODATA / 2.7 111 0.5 */
public class RasterIOTest {

	private static Raster raster;

	@BeforeClass
	public static void readRaster() throws Throwable {
		SampleRun.start();
		raster = RasterIO.buildRaster("schools.asc");
	}

	/**
	 * Keys are built row first, in the order the converters use for GridPoint.
	 */
	private static GridPoint at(int row, int col) {
		return new GridPoint(row, col);
	}

	@Test
	public void conversionsLeaveNodataOut() {
		assertEquals(2, RasterIO.getRasterDimensions(raster)[0]);
		Map<GridPoint, Float> floats = RasterIO.raster2fmap(raster);
		// Six cells minus the NODATA one leave 5 entries; the same count holds when converting by
		// file name.
		assertEquals(5, floats.size());
		assertFalse(floats.containsKey(at(0, 2)));
		assertEquals(0.5f, floats.get(at(1, 2)), 0);
		assertEquals(Integer.valueOf(2), RasterIO.raster2imap(raster).get(at(1, 0)));
		assertEquals(111.0, RasterIO.raster2nmap(raster).get(at(1, 1)));
		// The value 111 at row 1, column 1 maps to CONTINUOUS_URBAN_FABRIC.
		assertEquals(CLCover.CONTINUOUS_URBAN_FABRIC, RasterIO.raster2clcmap(raster).get(at(1, 1)));
		assertFalse(RasterIO.raster2clcmap(raster).containsKey(at(0, 2)));
		assertEquals(0.5, RasterIO.raster2priceindexmap(raster).get(at(1, 2)).value(), 0);
		// The cell holding 111 gives a price index of 1.0, so values above 1 come out as 1.
		assertEquals(1.0, RasterIO.raster2priceindexmap(raster).get(at(1, 1)).value(), 0);
		assertEquals(5, RasterIO.raster2fmap("schools.asc").size());
		assertEquals(5, RasterIO.raster2imap("schools.asc").size());
	}

	@Test
	public void booleansOnlyFromZeroAndOne() {
		Map<GridPoint, Boolean> flags = RasterIO.raster2boolmap("schools.asc");
		// Only the cells holding 1 and 0 qualify; 2.7, 111 and 0.5 are dropped along with NODATA.
		assertEquals(2, flags.size());
		assertTrue(flags.get(at(0, 0)));
		assertFalse(flags.get(at(0, 1)));
	}

	@Test(expected = AssertionError.class)
	public void aMissingRasterFails() {
		RasterIO.buildRaster("no such raster.asc");
	}

	@Test
	public void theWrapperReadsBelowAnyFolder() throws Exception {
		assertEquals(3, new RasterReaderWrapper().readRaster("config/GRID3BY3", "initialMap.asc").getCols());
	}
}
