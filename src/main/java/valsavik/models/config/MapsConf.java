/*
 * XML-mapped list of raster templates, indexed by name after loading so that getRaster can build a
 * named raster from its file.
 */
package valsavik.models.config;

import valsavik.common.LogExceptionHandler;

import com.moseph.gis.raster.Raster;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Assert;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.core.Commit;

public class MapsConf implements ModelConfig {

	@ElementList
	private List<RasterTemplate> maps = new ArrayList<RasterTemplate>();
	
	private Set<RasterTemplate> templates = new HashSet<RasterTemplate>();
	
	public Map<String, RasterTemplate> rasters = new HashMap<String, RasterTemplate>();
	
	@Override
	public String getModelConfigName() {
		return "MapsConf";
	}

	public void add(RasterTemplate tpl) {
		maps.add(tpl);
	}
	
	@Commit
	public void onCommit() {
		// Runs after Simple fills maps. A template is indexed only if the set accepts it as new. A
		// later template reusing a name replaces the earlier entry.
		for (RasterTemplate t : maps) {
			if (templates.add(t)) 
				rasters.put(t.name, t);
		}
	}

	public Set<Map.Entry<String, RasterTemplate>> dumpEntries() {
		return rasters.entrySet();
	}

	public Raster getRaster(String name) {
		try {
			// An unknown name fails this assertion; the error is logged and null returned.
			Assert.assertNotNull(rasters.get(name)); 
			return RasterIO.buildRaster(rasters.get(name).filename);
		}
		catch (Throwable e) {
			LogExceptionHandler.handleException(getClass(), e);
		}
		return null;
	}


}
