/*
 * Holds CLC templates and an ASCII file name that the Simple XML framework fills from an element
 * list and an element. When deserialization commits, it indexes the templates by their id.
 * getLuMappings returns that index, so it holds only the templates present when setupMap last ran;
 * templates added later through addTemplate stay only in the list.
 */
package valsavik.models.config;

import valsavik.data.CLCover;
import valsavik.mainctrl.config.CLC;

import java.io.File;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.core.Commit;

public class NaiveConfig {

	private final Logger log = Logger.getLogger(getClass().getName());
	@ElementList
	private List<CLC> iluTemplates = new ArrayList<CLC>();
	private Map<CLCover, CLC> templateMap = new HashMap<CLCover, CLC>();
	@Commit
	public void setupMap() {
		for (CLC t : iluTemplates) {
			// A later template with an equal id replaces the earlier one in the map.
			templateMap.put(t.id, t);
		}
	}
	public Map<CLCover, CLC> getLuMappings() {
		return this.templateMap;
	}
	public void addTemplate(CLC iluTemplate) {
		this.iluTemplates.add(iluTemplate);
	}
	public void setAsciiFile(String filename) {
		asciifile = filename;
	}
	public String getAsciiFile() {
		return(asciifile);
	}

	@Element
	private String asciifile = new String();
	
	public void read() {
		try {
			log.debug("");
			new File(getClass().getClassLoader().getResource(asciifile).toURI());
		} catch (URISyntaxException e) {
			log.error("");
			e.printStackTrace();
		}
	}
}
