/*
 * Stand-in for Repast Simphony's Context: holds objects, sub-contexts and named projections.
 */
package repast.simphony.context;

import repast.simphony.space.projection.Projection;
import repast.simphony.util.collections.IndexedIterable;

public interface Context<T> extends Iterable<T> {

	Object getId();

	boolean add(T object);

	void addSubContext(Context<? extends T> context);

	Iterable<Context<? extends T>> getSubContexts();

	void addProjection(Projection<?> projection);

	Projection<?> getProjection(String name);

	/** The objects of that class in this context and all its sub-contexts. */
	@SuppressWarnings("rawtypes")
	IndexedIterable getObjects(Class<?> clazz);

	/** The context, this one or one below it, that holds the object; null when none does. */
	@SuppressWarnings("rawtypes")
	Context findParent(Object object);
}
