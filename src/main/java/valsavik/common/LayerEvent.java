package valsavik.common;

/**
 * Tells the listeners of a layer that a value was written to it (OBJECT_ADDED) or refused
 * (OBJECT_INVALID).
 */
public class LayerEvent<T> {
	public static final int OBJECT_ADDED = 1;
	public static final int OBJECT_INVALID = 2;

	private final Layer<T> layer;
	private final Object value;
	private final int kind;

	public LayerEvent(Layer<T> layer, Object value, int kind) {
		this.layer = layer;
		this.value = value;
		this.kind = kind;
	}

	public Layer<T> getLayer() { return layer; }
	public Object getValue() { return value; }
	public int getKind() { return kind; }
}
