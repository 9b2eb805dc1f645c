/*
 * Stand-in for Repast Simphony's ContextBuilder: fills the master context of a run.
 */
package repast.simphony.dataLoader;

import repast.simphony.context.Context;

public interface ContextBuilder<T> {

	Context<T> build(Context<T> context);
}
