/*
 * Stand-in for Repast Simphony's DefaultContext: a plain list of objects with sub-contexts and
 * projections.
 */
package repast.simphony.context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import repast.simphony.space.projection.Projection;
import repast.simphony.util.collections.IndexedIterable;

public class DefaultContext<T> implements Context<T> {

	private final Object id;
	private final List<T> objects = new ArrayList<T>();
	private final List<Context<? extends T>> subContexts = new ArrayList<Context<? extends T>>();
	private final Map<String, Projection<?>> projections = new LinkedHashMap<String, Projection<?>>();

	public DefaultContext(Object id) {
		this.id = id;
	}

	@Override
	public Object getId() {
		return id;
	}

	@Override
	public boolean add(T object) {
		return objects.add(object);
	}

	/**
	 * Iteration covers only the objects added to this context itself, not those of its
	 * sub-contexts. In Repast Simphony, by contrast, the members of a sub-context are also members
	 * of its parent.
	 */
	@Override
	public Iterator<T> iterator() {
		return objects.iterator();
	}

	@Override
	public void addSubContext(Context<? extends T> context) {
		subContexts.add(context);
	}

	@Override
	public Iterable<Context<? extends T>> getSubContexts() {
		return subContexts;
	}

	@Override
	public void addProjection(Projection<?> projection) {
		projections.put(projection.getName(), projection);
	}

	@Override
	public Projection<?> getProjection(String name) {
		return projections.get(name);
	}

	@Override
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public IndexedIterable getObjects(Class<?> clazz) {
		List found = new ArrayList();
		for (T object : objects)
			if (clazz.isInstance(object))
				found.add(object);
		for (Context<? extends T> context : subContexts)
			found.addAll(context.getObjects(clazz));
		return new IndexedIterable(found);
	}

	@Override
	@SuppressWarnings("rawtypes")
	public Context findParent(Object object) {
		if (objects.contains(object))
			return this;
		for (Context<? extends T> context : subContexts) {
			Context parent = context.findParent(object);
			if (parent != null)
				return parent;
		}
		return null;
	}
}
