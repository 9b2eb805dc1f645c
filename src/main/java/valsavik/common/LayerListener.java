package valsavik.common;

/**
 * Describes how to listen to LayerEvents.
 *
 */
public interface LayerListener<T>
    {
    /**
     * DefaultLayer calls this synchronously, once per registration, for every fired event.
     */
    void layerEventOccurred(LayerEvent<T> evt);
    }
