/*
 * Stand-in for Repast Simphony's GridFactoryFinder: hands out the factory that makes grids on a
 * context.
 */
package repast.simphony.context.space.grid;

import java.util.Map;

public class GridFactoryFinder {

	public static GridFactory createGridFactory(Map<String, Object> hints) {
		return new GridFactory();
	}
}
