/*
 * Stand-in for Repast Simphony's CellAccessor: stores an object at a cell of a location map.
 */
package repast.simphony.space.grid;

public interface CellAccessor<T, X> {

	boolean put(T obj, X location, GridPoint point);
}
