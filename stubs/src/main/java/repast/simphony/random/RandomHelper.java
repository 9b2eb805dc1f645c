/*
 * Stand-in for Repast Simphony's RandomHelper: one random generator for the run, seeded from the
 * run's randomSeed parameter when there is one.
 */
package repast.simphony.random;

import java.util.Random;

import repast.simphony.engine.environment.RunEnvironment;
import repast.simphony.parameter.Parameters;

public class RandomHelper {

	private static Random random = new Random();

	public static void init() {
		RunEnvironment environment = RunEnvironment.getInstance();
		Parameters params = environment == null ? null : environment.getParameters();
		Object seed = params == null ? null : params.getValue("randomSeed");
		random = seed instanceof Number ? new Random(((Number) seed).longValue()) : new Random();
	}

	/** A uniform int from from to to, both included. */
	public static int nextIntFromTo(int from, int to) {
		return (int) (from + (long) (random.nextDouble() * ((long) to - from + 1)));
	}

	public static int nextInt() {
		return random.nextInt();
	}
}
