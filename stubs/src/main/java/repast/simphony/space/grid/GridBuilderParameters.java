/*
 * Stand-in for Repast Simphony's GridBuilderParameters: border rule, adder, occupancy and size
 * of a grid to create.
 */
package repast.simphony.space.grid;

public class GridBuilderParameters<T> {

	final GridPointTranslator borders;
	final RandomGridAdder<T> adder;
	final boolean multiOccupancy;
	final int[] dimensions;

	public GridBuilderParameters(GridPointTranslator borders, RandomGridAdder<T> adder, boolean multiOccupancy,
			int... dimensions) {
		this.borders = borders;
		this.adder = adder;
		this.multiOccupancy = multiOccupancy;
		this.dimensions = dimensions.clone();
	}
}
