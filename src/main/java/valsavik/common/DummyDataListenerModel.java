/*
 * Delegates listener registration and event notification to the static DataEventMgr, passing
 * itself as the source when adding a listener.
 */
package valsavik.common;

public class DummyDataListenerModel implements DataListener {

	@Override
	public void dataChanged(DataEvent evt) {
		DataEventMgr.notifyListeners(evt);
	}

	@Override
	public synchronized void addDataChangeListener(DataListener d) {
		DataEventMgr.addDataChangeListener(this,d);
	}

	@Override
	public synchronized void removeDataChangeListener(DataListener d) {
		DataEventMgr.removeDataChangeListener(d);
	}

}
