/*
 * Builds the Repast context for the main controllers, reading three configurations and then
 * creating and adding four controllers. Adding them to the context lets Repast schedule their
 * annotated methods.
 */
package valsavik.mainctrl;

import valsavik.mainctrl.config.ConfManager;
import valsavik.models.ILU;
import valsavik.models.IMarket;

import org.apache.log4j.Logger;

import repast.simphony.context.DefaultContext;

public class MainControllersContext extends DefaultContext<Object> {

	private final Logger log = Logger
			.getLogger(this.getClass().getName());

	public MainControllersContext() {
		super("MainControllersContext");

		// read data
		ConfManager.LANDUSECONF.readConfig();
		ConfManager.MISCCONF.readConfig();
		ConfManager.MARKETCONF.readConfig();

		// create "controller"
		ILU landusectrl = new LandUseController();
		IMarket costctrl = new CostController();
		ScheduleController schedctrl = new ScheduleController();
		ParametersController paramctrl = new ParametersController();

		// add "controller" to this context
		this.add(landusectrl);
		this.add(costctrl);
		this.add(schedctrl);
		this.add(paramctrl);

		log.debug("Building MainControllersContext added "
				+ landusectrl.getClass().getSimpleName() + " and "
				+ costctrl.getClass().getSimpleName() + " and "
				+ schedctrl.getClass().getSimpleName() + " and "
				+ paramctrl.getClass().getSimpleName());
	}
}
