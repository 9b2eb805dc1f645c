package valsavik.data;

/**
 * The domain of all infrastructure types in this simulation.
 *
 */
public enum Infrastructuretypes
    {
    /**
     * No numeric codes; ordinal() follows declaration order from 0.
     */
    ROADPROVIDER,
    PUBLICTRANSPORTPROVIDER,
    SCHOOLPROVIDER,
    PORTPROVIDER;
    
    }
