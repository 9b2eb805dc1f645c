/*
 * Grows a region of grid points by breadth-first search from seed points, adding each in-bounds
 * left, right, down or up neighbour that the membership function accepts. Size, membership
 * function and halting condition are read on every call and can be replaced through the setters
 * between calls. Each expansion tries the four neighbours from a random starting offset, so the
 * order of additions varies between runs.
 */
package valsavik.common;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Set;

import repast.simphony.random.RandomHelper;
import repast.simphony.space.grid.GridPoint;

public class ConnectedPoints {
	
	/**
	 * Only size[0] and size[1] are read, as exclusive upper bounds for x and y.
	 */
	int[] size;
	int[][] offsets = new int[][] { {-1,0}, { 1,0},
									{0,-1}, { 0,1} };
	
	public interface HaltingCondition {
		boolean isDone(Queue<GridPoint> queue, Set<GridPoint> seen, Set<GridPoint> points); 
	}
	
	public interface MembershipFunction {
		boolean isMember(GridPoint point);
	}
	
	/**
	 * When null, the search runs until the queue is empty.
	 */
	HaltingCondition halt;
	MembershipFunction membership;
	
	public ConnectedPoints(MembershipFunction member, HaltingCondition halting, int... size) {
		this.size = size;
		this.membership = member;
		this.halt = halting;
	}
	
	public Set<GridPoint> getConnectedPoints(GridPoint initial) {
		HashSet<GridPoint> initialSet = new HashSet<GridPoint>();
		initialSet.add(initial);
		return getConnectedPoints(initialSet);
	}

	public Set<GridPoint> getConnectedPoints(Set<GridPoint> initial) {
		return getConnectedPoints(initial, false);
	}

	/**
	 * With skipCheck true, seeds are kept and expanded even when the membership function rejects
	 * them, and an empty result is not returned early.
	 */
	public Set<GridPoint> getConnectedPoints(Set<GridPoint> initial, boolean skipCheck) {
		Set<GridPoint> points = new HashSet<GridPoint>();
		points.addAll(initial);
		if (!skipCheck) {
			Iterator<GridPoint> it = points.iterator();
			while (it.hasNext()) {
				if (!membership.isMember(it.next())) {
					it.remove();
				}
			}
	
			if (points.size() == 0) {
				return points;
			}
		}

		System.out.println("Initial membership: " + points.size());
		
		Set<GridPoint> seen = new HashSet<GridPoint>();
		
		Queue<GridPoint> queue = new LinkedList<GridPoint>();
		// Only the member seeds are expanded; all seeds count as seen.
		queue.addAll(points);
		seen.addAll(initial);
		
		// Keeps the rotated order in which the neighbours are added.
		Set<GridPoint> neighbours = new LinkedHashSet<GridPoint>();
		
		int[] delta;
		
		while (queue.size() > 0) {
			neighbours.clear();
			GridPoint current = queue.poll();
			// The range is inclusive; with offset 2 the neighbours are tried as (0,-1), (0,1),
			// (-1,0), (1,0).
			int offset = RandomHelper.nextIntFromTo(0, 3);
			
			int x, y;
			
			System.out.println("Expanding around " + current);
			
			for (int i = 0; i < offsets.length; i++) {
				delta = offsets[(i + offset) % offsets.length];
				x = current.getX() + delta[0];
				y = current.getY() + delta[1];
				// At a corner such as (0,0), only two neighbours pass this check.
				if (x >= 0 && x < size[0] && y >= 0 && y < size[1]) {
					neighbours.add(new GridPoint(new int[] { x, y }));
					System.out.println("Adding neighbour: " + x + "," + y);
				}
			}
			
			for (GridPoint neighbour : neighbours) {
				// A point is marked seen before its membership test, so each rejected point is
				// tested only once.
				if (!seen.contains(neighbour)) {
					seen.add(neighbour);
					
					if (membership.isMember(neighbour)) {
						points.add(neighbour);
						queue.add(neighbour);						
						// The condition is checked only after an addition: with
						// maxPointsCondition(2) and three member seeds, the search stops once the
						// first neighbour is added, leaving four points.
						if (halt != null && halt.isDone(queue, seen, points)) {
							return points;
						}
					}
				}
			}
		}

		return points;
	}
	
	/**
	 * Reads only the size of the result set; the queue and seen set are ignored.
	 */
	public static HaltingCondition maxPointsCondition(final int max) {
		
		return new HaltingCondition() {
			@Override
			public boolean isDone(Queue<GridPoint> queue,
					Set<GridPoint> seen, Set<GridPoint> points) {
				if (points.size() >= max) {
					return true;
				}
				return false;
			}
		};
		
	}
	
	public void setMembership(MembershipFunction membership) {
		this.membership = membership;
	}
	
	public void setHalt(HaltingCondition halt) {
		this.halt = halt;
	}
	
	public void setSize(int[] size) {
		this.size = size;
	}
	

}
