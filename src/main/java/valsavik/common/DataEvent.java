package valsavik.common;

import java.util.EventObject;

/**
 * A data event of a source; id 8000 means "data changed".
 */
public class DataEvent extends EventObject {
	private static final long serialVersionUID = 1L;

	private final int id;

	public DataEvent(Object source, int id) {
		super(source);
		this.id = id;
	}

	public int getID() { return id; }
}
