/*
 * Keeps one process-wide list of data listeners and broadcasts events to them. Components register
 * and unregister through the synchronized static methods. notifyListeners walks the list in
 * registration order and passes only events with ID 8000 on to dataChanged, dropping every other
 * ID.
 */
package valsavik.common;

import java.util.Enumeration;
import java.util.Vector;
import java.util.logging.Logger;

/**
 * Notify registered data changed listeners of data changes.
 *
 */
public class DataEventMgr
    {
    private static final Logger log = Logger.getLogger(DataEventMgr.class.getName());

    /**
     * Shared by every caller of this class. Duplicates are allowed, so a listener added twice is
     * called twice per event and must be removed twice.
     */
    private static Vector<DataListener> listeners = new Vector<DataListener>();

    public static synchronized void addDataChangeListener(Object eventSource, DataListener d)
        {
        listeners.addElement(d);
        // Reads back the just-added entry so the log shows the listener's class and hash code.
        Object added = listeners.get(listeners.lastIndexOf(d));
        log.info(eventSource.getClass().getSimpleName() + ": "+ added.getClass().getSimpleName() + " (" + added.hashCode()+") registered.");
        }

    public static synchronized void removeDataChangeListener(DataListener d)
        {
        listeners.removeElement(d);
        }

    public static void notifyListeners(DataEvent evt)
        {
        Enumeration<DataListener> e = listeners.elements();

        while (e.hasMoreElements())
            {
            DataListener datalistener = e.nextElement();
            switch (evt.getID())
                {
                // data changed event
                case 8000:
                    datalistener.dataChanged(evt);
                    break;
                default:
                    break;
                }
            }
        }
    }
