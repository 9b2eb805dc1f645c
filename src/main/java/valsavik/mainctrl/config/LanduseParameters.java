/*
 * Binds an optional land-cover raster file name and a list of per-cover capacity entries from XML;
 * the commit hook builds the raster template and indexes the entries by cover, which the lookup
 * methods then read.
 */
package valsavik.mainctrl.config;

import valsavik.data.CLCover;
import valsavik.models.config.RasterIO;
import valsavik.models.config.RasterTemplate;

import com.moseph.gis.raster.Raster;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.core.Commit;

public class LanduseParameters {
    
	@Attribute(required = false)
	public String clcAscii;
    private RasterTemplate asciiFile;

    public Raster getRaster(){
        return RasterIO.buildRaster(this.asciiFile.filename);
    }

	@ElementList
	private List<CLC> clcProperties = new ArrayList<CLC>();
	
	private Map<CLCover, CLC> templateMap = new HashMap<CLCover,CLC>();

    /**
     * Scans every entry and compares keys by identity, returning the first match or null when the
     * cover has no entry.
     */
    public Map.Entry<CLCover,CLC> getProperties(CLCover clc){
    	Iterator<Map.Entry<CLCover,CLC>> iterator = templateMap.entrySet().iterator();
    	while (iterator.hasNext()) {
    		Map.Entry<CLCover,CLC> e = iterator.next();
    		if (e.getKey()==clc) {
    			return e;
    		}
    	}
    	return null;
    }
    
    /**
     * Needs an entry for clc; otherwise get returns null and reading the field throws a
     * NullPointerException.
     */
    public int getResidentialCapacity(CLCover clc) {
    	return templateMap.get(clc).residentialCapacity;
    }
    
    public int getCommercialCapacity(CLCover clc) {
    	return templateMap.get(clc).commercialCapacity;
    }
	
	@Commit
	public void onCommit() {
    	this.asciiFile = new RasterTemplate();
    	this.asciiFile.filename = this.clcAscii;
    	
    	// Duplicate ids keep the last entry, because put replaces the earlier value.
    	for ( CLC t : this.clcProperties ){
	    	this.templateMap.put(t.id, t);
	    }

	}
}
