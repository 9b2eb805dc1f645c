/*
 * Holds layer listeners in an ArrayList and lets subclasses broadcast a LayerEvent to each of
 * them, in the order they were added.
 */
package valsavik.common;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Default implementation of the <code>Layer</code> interface.
 */
public class DefaultLayer<T> implements Layer<T>
    {
    protected List<LayerListener<T>> listeners = new ArrayList<>();

    @Override
    public void addLayerListener(LayerListener<T> listener)
        {
        listeners.add(listener);
        }

    @Override
    public Collection<LayerListener<T>> getLayerListeners()
        {
        // Returns the live list, so changes made through it alter the registrations.
        return listeners;
        }

    @Override
    public boolean removeLayerListener(LayerListener<T> listener)
        {
        // Removes only the first matching entry.
        return listeners.remove(listener);
        }

    protected void fireLayerEvent(final LayerEvent<T> event)
        {
        for (LayerListener<T> l: listeners)
            {
            l.layerEventOccurred(event);
            }
        }
    }
