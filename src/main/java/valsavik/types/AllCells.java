package valsavik.types;

/**
 * A super interface suitable for all readable landscape surface information (all grid cells have a value).
 * 
 * @param 	<T>
 * 			The type of value stored per cell
 */
public interface AllCells<T> {

	/**
	 * Cells are addressed by varargs coordinates, and a cell accepts either a raw double or a
	 * typed value.
	 */
	void set(final double value, final int... coords);
	
	void set(final T value, final int... coords);

	public void clear();

}
