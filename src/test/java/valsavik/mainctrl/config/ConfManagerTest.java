/*
 * Reads the configuration behind each ConfManager constant for the sample scenario and spot-checks
 * the parsed values. These cover area dimensions, land-use capacities and raster, market prices,
 * school infrastructure, cohort survival and phi matrices, the resident model class and the named
 * maps. Two further tests expect a ClassCastException when a config is requested as the wrong
 * class, and an AssertionError from readPureConfig on the misc constant.
 */
package valsavik.mainctrl.config;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import valsavik.SampleRun;
import valsavik.data.CLCover;
import valsavik.data.Householdtypes;
import valsavik.data.Infrastructuretypes;
import valsavik.data.Populationclazzes;
import valsavik.models.config.CohortConf;
import valsavik.models.config.CohortPhiConf;
import valsavik.models.config.InfrastructureConf;
import valsavik.models.config.InfrastructuretypeParameters;
import valsavik.models.config.MapsConf;
import valsavik.models.config.ResidentConf;

import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

public class ConfManagerTest {

	/**
	 * Runs once before all tests, so every reader finds a started sample scenario.
	 */
	@BeforeClass
	public static void sampleCase() throws Throwable {
		SampleRun.start();
	}

	@Test
	public void everyConstantReadsItsFile() {
		ConfManager.MISCCONF.readConfig();
		// The generic getConfig with a type witness and getConfig(Class) are both used in this
		// test; the area dimensions are 3 and 3.
		assertArrayEquals(new int[] { 3, 3 }, ConfManager.MISCCONF.<MiscConf>getConfig().areaParameters.getDims());

		ConfManager.LANDUSECONF.readConfig();
		LanduseParameters landuse = ConfManager.LANDUSECONF.getConfig(LanduseConf.class).landuseParameters;
		assertEquals(3500, landuse.getResidentialCapacity(CLCover.DISCONTINUOUS_URBAN_FABRIC));
		assertEquals(300, landuse.getCommercialCapacity(CLCover.CONTINUOUS_URBAN_FABRIC));
		assertEquals(50, landuse.getProperties(CLCover.NONIRRIGATED_ARABLE_LAND).getValue().residentialCapacity);
		// AIRPORTS has no properties entry, so the lookup yields null; LandUseControllerTest
		// relies on this.
		assertNull(landuse.getProperties(CLCover.AIRPORTS));
		assertEquals(3, landuse.getRaster().getCols());

		ConfManager.MARKETCONF.readConfig();
		assertEquals(0.8, ConfManager.MARKETCONF.getConfig(MarketConf.class).marketParameters.getRaster().getValue(1, 2), 0);

		ConfManager.INFRASTRUCTURECONF.readConfig();
		InfrastructuretypeParameters schools = ConfManager.INFRASTRUCTURECONF.getConfig(InfrastructureConf.class)
				.infrastructuretypes.get(Infrastructuretypes.SCHOOLPROVIDER);
		assertEquals(0.5f, schools.dummyFloat, 0);
		// The school raster has 2 rows and 3 columns, checked once through the raster and once
		// through getRasterDimensions.
		assertArrayEquals(new int[] { 2, 3 }, new int[] { schools.getRaster().getRows(), schools.getRasterDimensions()[1] });

		ConfManager.COHORTCONF.readConfig();
		assertEquals(0.9f, ConfManager.COHORTCONF.getConfig(CohortConf.class).cohorts.get(Populationclazzes.COHORT00).rateSurv, 0);

		ConfManager.COHORTPHICONF.readConfig();
		CohortPhiConf phi = ConfManager.COHORTPHICONF.getConfig(CohortPhiConf.class);
		assertEquals(17, phi.dumpPhiPerCohort(Householdtypes.FAMILIES).size());
		for (Map.Entry<Populationclazzes, Float> entry : phi.getPhiMatrixEntries(Householdtypes.FAMILIES))
			assertEquals(entry.getKey().ordinal() / 10f, entry.getValue(), 1e-6);

		ConfManager.RESIDENTCONF.readPureConfig();
		ResidentConf residents = ConfManager.RESIDENTCONF.getConfig();
		assertEquals("valsavik.models.default_impl.DefaultResidentModel2", residents.getModelClassName());
		// The resident config holds exactly one entry.
		assertEquals(1, residents.dumpEntries().size());

		ConfManager.MAPSCONF.readMapsConfig();
		MapsConf maps = ConfManager.MAPSCONF.getConfig(MapsConf.class);
		assertEquals(2, maps.getRaster("schools").getRows());
		assertNull(maps.getRaster("no such map"));
	}

	@Test(expected = ClassCastException.class)
	public void aConfigOfAnotherTypeIsRefused() {
		ConfManager.MISCCONF.readConfig();
		ConfManager.MISCCONF.getConfig(MarketConf.class);
	}

	@Test(expected = AssertionError.class)
	public void aMissingFileFails() {
		ConfManager.MISCCONF.readPureConfig();
	}
}
