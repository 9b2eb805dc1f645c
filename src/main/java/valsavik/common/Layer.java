package valsavik.common;

import java.util.Collection;

/**
 * A Layer represents some spatial info, i.e. a context and a projection of the geographical space.
 * It registers/unregisters LayerListeners for layer-related events.
 *
 */
public interface Layer<T>
    {
    /**
     * adds a layer listener, allows fetching info about agents entering/leaving a layer
     * @param listener
     */
    void addLayerListener(LayerListener<T> listener);

    /**
     * removes a layer listener
     * @param listener
     * @return <code>true</code> if listener was found (and removed) or
     * <code>false</code> if nothing was removed.
     */
    boolean removeLayerListener(LayerListener<T> listener);

    /**
     * @return the current set of registered listeners.
     */
    Collection<LayerListener<T>> getLayerListeners();

    }
