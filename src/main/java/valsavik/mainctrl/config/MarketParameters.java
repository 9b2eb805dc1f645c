/*
 * Binds the optional land-price raster file name from XML; the commit hook copies it into a raster
 * template, so getRaster only works once onCommit has run.
 */
package valsavik.mainctrl.config;

import valsavik.models.config.RasterIO;
import valsavik.models.config.RasterTemplate;

import com.moseph.gis.raster.Raster;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.core.Commit;

public class MarketParameters {
	
	@Attribute(required = false)
	public String landpriceAscii;
    
    private RasterTemplate asciiFile;

    public Raster getRaster(){
        return RasterIO.buildRaster(this.asciiFile.filename);
    }
	
	@Commit
	public void onCommit() {
    	this.asciiFile = new RasterTemplate();
    	this.asciiFile.filename = this.landpriceAscii;
	}

}
