package valsavik.common;

import java.util.EventListener;

/**
 * Listens to data changed events; listeners register with the DataEventMgr.
 */
public interface DataListener extends EventListener {
	void dataChanged(DataEvent evt);

	default void addDataChangeListener(DataListener d) {
		DataEventMgr.addDataChangeListener(this, d);
	}

	default void removeDataChangeListener(DataListener d) {
		DataEventMgr.removeDataChangeListener(d);
	}
}
