package valsavik.types.impl;

import java.util.HashMap;
import java.util.Map;

import com.google.common.collect.ForwardingMap;

/**
 * A Map that works on the map it wraps; the no-argument form wraps a new HashMap.
 */
public abstract class AbstractMapAdapter<K, V> extends ForwardingMap<K, V> {

	private final Map<K, V> map;

	public AbstractMapAdapter() { this(new HashMap<K, V>()); }
	public AbstractMapAdapter(Map<K, V> map) { this.map = map; }

	@Override
	protected Map<K, V> delegate() { return map; }
}
