/*
 * Builds a Repast context that holds one infrastructure model. The model is created by reflection
 * from the class named in Properties.INFRASTRUCTURE_MODEL, using its no-argument constructor. If
 * the class is missing, can't be built or isn't an IInfrastructureModel, the exception comes
 * before add, so the context stays empty. The failure is then logged as fatal and handed to
 * LogExceptionHandler.
 */
package valsavik.models.default_impl;

import valsavik.common.LogExceptionHandler;
import valsavik.common.Properties;
import valsavik.models.IInfrastructureModel;

import org.apache.log4j.Logger;

import repast.simphony.context.DefaultContext;

/**
 * Holds the one infrastructure model whose concrete class is named by
 * Properties.INFRASTRUCTURE_MODEL, loaded reflectively like the resident model.
 */
public class InfrastructureModelContext extends DefaultContext<IInfrastructureModel> {

	private final Logger log = Logger.getLogger(getClass().getName());

	public InfrastructureModelContext() {
		// The context id is this class's fully qualified name.
		super(InfrastructureModelContext.class.getName());
		try {
			IInfrastructureModel model = (IInfrastructureModel) Class.forName(Properties.INFRASTRUCTURE_MODEL)
					.getDeclaredConstructor().newInstance();
			add(model);
			log.trace("Building " + Properties.INFRASTRUCTURE_MODEL_CONTEXT + " added " + model.getClass().getSimpleName());
		} catch (ReflectiveOperationException | ClassCastException e) {
			log.fatal("No instantiable " + IInfrastructureModel.class + " " + Properties.INFRASTRUCTURE_MODEL);
			LogExceptionHandler.handleException(InfrastructureModelContext.class, e);
		}
	}
}
