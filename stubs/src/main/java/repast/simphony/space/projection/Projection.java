/*
 * Stand-in for Repast Simphony's Projection: a named structure over a context's objects.
 */
package repast.simphony.space.projection;

public interface Projection<T> {

	String getName();
}
