/*
 * Stand-in for Repast Simphony's StickyBorders: coordinates outside the grid are clamped to its
 * nearest edge.
 */
package repast.simphony.space.grid;

public class StickyBorders implements GridPointTranslator {

	@Override
	public int[] translate(int[] coords, int[] extents) {
		int[] inside = new int[coords.length];
		for (int i = 0; i < coords.length; i++)
			inside[i] = Math.max(0, Math.min(extents[i] - 1, coords[i]));
		return inside;
	}
}
