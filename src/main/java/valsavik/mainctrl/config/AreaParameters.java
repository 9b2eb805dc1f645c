/*
 * Holds the grid's row and column counts, read from XML attributes; onCommit must run before
 * getDims, which returns them in order, rows then columns.
 */
package valsavik.mainctrl.config;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.core.Commit;

public class AreaParameters {
	@Attribute
	public String nrows;
	@Attribute
	public String ncols;
	
	private List<Integer> list;
	
	public int[] getDims() {
		ListIterator<Integer> iterator = list.listIterator();
		int dims[] = new int[list.size()];
		while(iterator.hasNext()) {
			dims[iterator.nextIndex()] = iterator.next();
		}
		return dims;
	}
	
	@Commit
	public void onCommit() {
		list = new ArrayList<Integer>();
		// Parsing as a double first accepts text like "120.0"; the cast drops the fraction, so
		// "120.9" gives 120.
		list.add((int) Double.parseDouble(nrows));
		list.add((int) Double.parseDouble(ncols));
	}
}
