/*
 * Checks that the cost controller, read through its server, exports the sample area's land price
 * raster cell by cell. It also checks that building the controller is refused when the configured
 * area has a different size from that raster.
 */
package valsavik.mainctrl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import valsavik.SampleRun;
import valsavik.common.RepastUtils;
import valsavik.mainctrl.config.AreaParameters;
import valsavik.mainctrl.config.ConfManager;
import valsavik.mainctrl.config.MiscConf;
import valsavik.types.ILandPriceIndexAllCells;

import org.junit.Test;

public class CostControllerTest {

	@Test
	public void exportsTheLandPriceRaster() throws Throwable {
		SampleRun.start();
		ILandPriceIndexAllCells prices = new CostControllerServer(RepastUtils.getModelController(CostController.class))
				.getLandPriceIndex();
		// Expected prices in row, column order, as the sample scenario's 3 x 3 price raster holds
		// them.
		double[][] raster = { { 0.9, 0.6, 0.2 }, { 0.6, 0.3, 0.8 }, { 0.2, 0.5, 0.1 } };
		for (int row = 0; row < 3; row++)
			for (int col = 0; col < 3; col++)
				assertEquals(raster[row][col], prices.get(row, col), 1e-9);
	}

	@Test
	public void aRasterOfAnotherSizeThanTheAreaIsRefused() throws Throwable {
		SampleRun.start();
		AreaParameters area = ConfManager.MISCCONF.getConfig(MiscConf.class).areaParameters;
		// The row count is set as a string and only takes effect after onCommit. The finally block
		// puts back 3, so later tests see the sample area again.
		area.nrows = "4";
		area.onCommit();
		try {
			assertThrows(AssertionError.class, CostController::new);
		} finally {
			area.nrows = "3";
			area.onCommit();
		}
	}
}
