package valsavik.models.default_impl;

import valsavik.common.CellDumbMock;
import valsavik.models.IMarket;
import valsavik.models.config.ModelConfig;
import valsavik.types.ILandPriceIndexAllCells;

/**
 * The IMarket default implementation. Concepts that work "on top" of this
 * implementation should annotate themself with <code>@Override</code>. This
 * ensures compiler validation.
 * 
 */
public class DefaultMarket implements IMarket, ModelConfig {

	/**
	 * This class has no logger and no scheduled methods. It only supplies the price index layer
	 * chosen by the key "PriceIndices".
	 */
	@Override
	public ILandPriceIndexAllCells getLandPriceIndex() {
		// Informs about the price situation in the different cells
		return CellDumbMock.ALandPriceIndexAllCells
				.requestLandPriceIndexAllCells("PriceIndices");
	}

	@Override
	public String getModelConfigName() {
		// The simple class name is the configuration identifier.
		return DefaultMarket.class.getSimpleName();
	}

}
