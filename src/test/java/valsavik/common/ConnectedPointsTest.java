/*
 * Flood-fills a 3 by 3 grid from seed points with ConnectedPoints. The membership function here
 * admits points with x of 0 or 1. The tests expect six points from (0,0), four when
 * maxPointsCondition(4) caps the fill, and nothing from a seed outside the region.
 */
package valsavik.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Set;

import org.junit.Test;

import repast.simphony.space.grid.GridPoint;

public class ConnectedPointsTest {

	private final ConnectedPoints.MembershipFunction leftTwoColumns = point -> point.getX() < 2;

	@Test
	public void fillsTheConnectedMembers() {
		Set<GridPoint> region = new ConnectedPoints(leftTwoColumns, null, 3, 3).getConnectedPoints(new GridPoint(0, 0));
		assertEquals(6, region.size());
		assertTrue(region.stream().allMatch(p -> p.getX() < 2));
	}

	@Test
	public void stopsAtTheMaximum() {
		ConnectedPoints fill = new ConnectedPoints(leftTwoColumns, ConnectedPoints.maxPointsCondition(4), 3, 3);
		assertEquals(4, fill.getConnectedPoints(new GridPoint(1, 1)).size());
	}

	@Test
	public void aSeedOutsideTheRegionFindsNothing() {
		assertTrue(new ConnectedPoints(leftTwoColumns, null, 3, 3).getConnectedPoints(new GridPoint(2, 0)).isEmpty());
		// No point is a member here, yet the set form called with true still returns one point,
		// the seed.
		assertEquals(1, new ConnectedPoints(point -> false, null, 3, 3)
				.getConnectedPoints(Set.of(new GridPoint(2, 0)), true).size());
	}
}
