package valsavik.types.impl;

import java.util.HashSet;
import java.util.Set;

import com.google.common.collect.ForwardingSet;

/**
 * A Set that works on the set it wraps; the no-argument form wraps a new HashSet.
 */
public abstract class AbstractSetAdapter<E> extends ForwardingSet<E> {

	private final Set<E> set;

	public AbstractSetAdapter() { this(new HashSet<E>()); }
	public AbstractSetAdapter(Set<E> set) { this.set = set; }

	@Override
	protected Set<E> delegate() { return set; }
}
