package valsavik.mainctrl;

import valsavik.common.CellDumbMock;
import valsavik.common.LogExceptionHandler;
import valsavik.common.ScheduleProperties;
import valsavik.mainctrl.config.ConfManager;
import valsavik.mainctrl.config.MarketConf;
import valsavik.mainctrl.config.MiscConf;
import valsavik.models.ILU;
import valsavik.models.IMarket;
import valsavik.models.config.RasterIO;
import valsavik.types.IFloorSpaceAllCells;
import valsavik.types.IHouseholdNumberAllCells;
import valsavik.types.ILandPriceIndexAllCells;
import valsavik.types.IPriceIndex;

import com.moseph.gis.raster.Raster;

import java.util.Map;

import org.apache.log4j.Logger;
import org.junit.Assert;

import repast.simphony.engine.schedule.ScheduledMethod;
import repast.simphony.space.grid.GridPoint;

public class CostController implements IMarket {

	private final Logger log = Logger.getLogger(this.getClass().getName());

	
	private ILU luserver;

	
	// produced by landuse
	private IFloorSpaceAllCells importedCommercialSpaceAvailability;
	private IHouseholdNumberAllCells importedVacantAccomodation;
	
	
	final class Env {
		
		/*
		 * Backend configurations
		 */
		MarketConf config;
		MiscConf miscConfig;
		

		/*
		 * Map initial land price
		 */
		Map<GridPoint, IPriceIndex> PARAM_INITIAL_LANDPRICE_MAP;
		
		Map<GridPoint, Float> clcMap;
		
		// exported to patches (landuse)
		private ILandPriceIndexAllCells exportedLandPrice = null;


		private int[] areaDims;
		
	}

	
	private Env env = new Env();

	public CostController() {
		
        env.config = ConfManager.MARKETCONF.getConfig(MarketConf.class);
        
        env.miscConfig = ConfManager.MISCCONF.getConfig(MiscConf.class);
        
        // Read outside the try, so a failure here escapes the constructor.
        env.areaDims = env.miscConfig.areaParameters.getDims();
        
        // Any Throwable, including the AssertionError from the size check, is logged by the
        // handler and construction then fails.
        try {
		    
			Raster PARAM_LAND_PRICE_RASTER = env.config.marketParameters.getRaster();
			log.trace(PARAM_LAND_PRICE_RASTER.getRows() + ", " + PARAM_LAND_PRICE_RASTER.getCols());
			
			
			env.PARAM_INITIAL_LANDPRICE_MAP = RasterIO.raster2priceindexmap(PARAM_LAND_PRICE_RASTER);
			
			
			// Assigned before the size check, which fails the construction for a mismatched grid.
			env.exportedLandPrice = CellDumbMock.ALandPriceIndexAllCells.
									requestLandPriceIndexAllCells(PARAM_LAND_PRICE_RASTER, "landprice");
					
			
			double w = env.exportedLandPrice.getDimensions().getWidth();
			double h = env.exportedLandPrice.getDimensions().getHeight();
			// Width and height must equal areaDims[0] and areaDims[1].
			Assert.assertTrue(w == env.areaDims[0] && h == env.areaDims[1]);
			log.trace("CostController w = " + w + " and h = " + h);
			log.trace(String.format("testing value at %s, %s (upper right corner patch): %s", w, h,
											env.exportedLandPrice.get(new double[] { w-1,  h-1})));
				
	        
        } catch (Throwable t) {
        	LogExceptionHandler.handleException(getClass(), t);
        	Assert.fail();
        }
	}


	@ScheduledMethod(start = 1, priority = Double.POSITIVE_INFINITY)
	public void init(){
		
		// debug trace
		log.trace(null);
	}
	
	
	/**
	 * From tick 2 on, this runs before compute every tick because Repast runs higher priorities
	 * first; these priorities mirror pGLOBALS_GETDATA and pGLOBALS_COMPUTE but do not follow edits
	 * to Priorities.
	 */
	@ScheduledMethod(start = 2, interval = 1, priority = Double.POSITIVE_INFINITY)
	public void getData(){

		// debug trace
		log.trace(null);
	}
	
	@ScheduledMethod(start = 2, interval = 1, priority = ScheduleProperties.MAINCTRL_COMPUTE_SCHED_P)
	public void compute() {
		
		// debug trace
		log.trace(null);
	}


	@Override
	public ILandPriceIndexAllCells getLandPriceIndex() {
		return env.exportedLandPrice;
	}

}
