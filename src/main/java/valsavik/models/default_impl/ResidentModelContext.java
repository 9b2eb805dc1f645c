/*
 * Builds a Repast context holding one resident model whose concrete class is named in the resident
 * configuration and created by reflection in the constructor. The configuration is read first,
 * then the class is loaded, created through its no-argument constructor and added to the context.
 * Each failure is logged as fatal and passed to LogExceptionHandler, and the context is then left
 * without a model.
 */
package valsavik.models.default_impl;

import valsavik.common.LogExceptionHandler;
import valsavik.common.Properties;
import valsavik.mainctrl.config.ConfManager;
import valsavik.models.IResidentModel;
import valsavik.models.config.ResidentConf;

import org.apache.log4j.Logger;

import repast.simphony.context.DefaultContext;

public class ResidentModelContext extends DefaultContext<IResidentModel> {

	private final Logger log = Logger.getLogger(getClass().getName());

	public ResidentModelContext() {
		// The context is identified by this class's fully qualified name.
		super(ResidentModelContext.class.getName());
		// The configuration is read here, before getConfig returns it as ResidentConf below.
		ConfManager.RESIDENTCONF.readPureConfig();
		ResidentConf residentConf = ConfManager.RESIDENTCONF.getConfig();
		// This must be a fully qualified class name that Class.forName can load.
		String RESIDENT_MODEL = residentConf.getModelClassName();
		try {
			@SuppressWarnings("unchecked")
			Class<IResidentModel> modelClazz = (Class<IResidentModel>) Class.forName(RESIDENT_MODEL);
			// Because the cast above is unchecked, a class that does not implement IResidentModel
			// fails only here, with the ClassCastException caught below.
			IResidentModel model = modelClazz.newInstance();
			add(model);
			log.trace("Building " + Properties.RESIDENT_MODEL_CONTEXT + " added " + model.getClass().getSimpleName());
		} catch (ClassNotFoundException e) {
			log.fatal("No class " + RESIDENT_MODEL + " for instantiation found.");
			LogExceptionHandler.handleException(ResidentModelContext.class, e);
		} catch (InstantiationException e) {
			log.fatal("Given model class isn't instantiateable for other reasons (e. g. is abstract)??");
			LogExceptionHandler.handleException(ResidentModelContext.class, e);
		} catch (IllegalAccessException e) {
			log.fatal("Given model class seems to have a private constructor??");
			LogExceptionHandler.handleException(ResidentModelContext.class, e);
		} catch (ClassCastException e) {
			log.fatal("Given model doesn't implement " + IResidentModel.class);
			LogExceptionHandler.handleException(ResidentModelContext.class, e);
		}
	}
}
