/*
 * Stand-in for Repast Simphony's IndexedIterable: an iterable that can also be read by index.
 */
package repast.simphony.util.collections;

import java.util.ArrayList;
import java.util.Collection;

public class IndexedIterable<T> extends ArrayList<T> {

	public IndexedIterable(Collection<T> items) {
		super(items);
	}
}
