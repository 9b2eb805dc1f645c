/*
 * Exercises the config readers. It checks how ConfigReader and ConfigReaderImpl build file paths
 * from case study, scenario, decision mode and class name. It also runs an XML write and read
 * round trip through ConfigIO with Simple XML's Persister, NaiveConfig's parsing of land-use
 * templates, and how type-parameter objects take values by field name.
 */
package valsavik.models.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import valsavik.SampleRun;
import valsavik.data.CLCover;
import valsavik.data.Populationclazzes;
import valsavik.mainctrl.config.MarketConf;

import java.io.File;
import java.io.StringReader;

import org.junit.BeforeClass;
import org.junit.Test;
import org.simpleframework.xml.core.Persister;

public class ConfigFilesTest {

	@BeforeClass
	public static void sampleCase() throws Throwable {
		SampleRun.start();
	}

	@Test
	public void configReaderNamesFilesByCaseScenarioAndDecision() throws Exception {
		// Paths nest the case study, then the scenario folder, and the decision mode prefixes the
		// class's simple name.
		assertEquals("config/A/S/D.CohortConf.xml", ConfigReader.generateFilename("A", "S", "D", CohortConf.class));
		CohortConf cohorts = new ConfigReader().readConfig(CohortConf.class);
		assertEquals(0.5f, cohorts.cohorts.get(Populationclazzes.COHORT16).rateSurv, 0);
		assertEquals("config/GRID3BY3/initialMap.asc", ConfigReader.generateInitialMapFilename());
		assertEquals(3, new ConfigReader().getInitialMap().getCols());
		assertEquals("config/params/MiscConf.xml", ConfigReaderImpl.generateFilename("config/params",
				valsavik.mainctrl.config.MiscConf.class));
	}

	@Test
	public void writtenConfigsReadBack() throws Exception {
		File file = File.createTempFile("MarketConf", ".xml");
		file.deleteOnExit();
		MarketConf written = new MarketConf();
		written.marketParameters.landpriceAscii = "prices.asc";
		ConfigIO.write(new Persister(), file.getPath(), written);
		// read is given a fresh MarketConf to fill; a path that cannot be found yields null rather
		// than an exception, as the last check shows.
		MarketConf read = ConfigIO.read(new Persister(), file.getPath(), new MarketConf());
		assertEquals("prices.asc", read.marketParameters.landpriceAscii);

		assertEquals(file, ConfigIO.locate(file.getPath()));
		// A bare name such as names.properties is also located as an existing file.
		assertTrue(ConfigIO.locate("names.properties").isFile());
		assertNull(ConfigIO.read(new Persister(), "no such config.xml", new MarketConf()));
	}

	@Test
	public void naiveConfigMapsItsTemplates() throws Exception {
		// Template entries are keyed by their CLCover id, so PARK's commercialCapacity of 4 is
		// read back by enum constant.
		NaiveConfig naive = new Persister().read(NaiveConfig.class, new StringReader("<naiveConfig>"
				+ "<iluTemplates><CLC id='PARK' residentialCapacity='0' commercialCapacity='4'/></iluTemplates>"
				+ "<asciifile>names.properties</asciifile></naiveConfig>"));
		assertEquals(4, naive.getLuMappings().get(CLCover.PARK).commercialCapacity);
		// read passes here because asciifile names an existing file; setting a missing name
		// afterwards only changes what the getter returns.
		naive.read();
		naive.setAsciiFile("no such file");
		assertEquals("no such file", naive.getAsciiFile());
	}

	/**
	 * With an ascii file that cannot be found, read ends in a NullPointerException.
	 */
	@Test(expected = NullPointerException.class)
	public void naiveConfigWithoutItsFileFails() {
		NaiveConfig naive = new NaiveConfig();
		naive.setAsciiFile("no such file");
		naive.read();
	}

	@Test
	public void typeParametersTakeValuesByFieldName() {
		HouseholdtypeParameters households = new HouseholdtypeParameters();
		// An unknown field name is ignored. An Integer for yesNoAscii, where the infrastructure
		// class accepts a file name, leaves the field null, and without a raster the first
		// dimension reads 0.
		households.putConfigValue("dummyFloat", 2.5f);
		households.putConfigValue("noSuchField", 1);
		households.putConfigValue("yesNoAscii", 3);
		assertEquals(2.5f, households.dummyFloat, 0);
		assertNull(households.yesNoAscii);
		assertEquals(0, households.getRasterDimensions()[0]);

		InfrastructuretypeParameters infrastructure = new InfrastructuretypeParameters();
		infrastructure.putConfigValue("yesNoAscii", "schools.asc");
		// onCommit turns the file name into a raster, here the 2 rows of schools.asc.
		infrastructure.onCommit();
		assertEquals(2, infrastructure.getRaster().getRows());
	}
}
