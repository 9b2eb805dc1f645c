package valsavik.types;

import valsavik.common.Layer;

import repast.simphony.valueLayer.ValueLayer;

/**
 * A super interface suitable for all readable landscape surface information using ValueLayer for spatial aggregates (all grid cells have a value).
 * 
 * @param 	<C>
 * 			The type of value stored per cell
 */
public interface ICompositeAllCells<C> extends AllCells<C>, Layer<C>, ValueLayer
{
}
