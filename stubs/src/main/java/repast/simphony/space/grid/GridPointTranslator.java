/*
 * Stand-in for Repast Simphony's border rules: turns coordinates into ones inside the extents,
 * or refuses them.
 */
package repast.simphony.space.grid;

public interface GridPointTranslator {

	int[] translate(int[] coords, int[] extents);
}
