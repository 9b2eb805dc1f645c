/*
 * Stand-in for Repast Simphony's BatchScenarioLoader. It reads a plain subset of a scenario
 * folder, defined by this stand-in:
 *   parameters.xml  <parameters><parameter name=".." displayName=".." type="int|double|boolean|string"
 *                   defaultValue=".." converter="optional StringConverter class"/>...</parameters>
 *   context.xml     <context id="master context id" builder="ContextBuilder class" stopAt="last tick">
 *                   <context class="sub-context class"/>...</context>
 * A converter turns the text of defaultValue into the value. Each run builds the sub-contexts in
 * order on the master context, hands the master context to the builder and ends after stopAt.
 */
package repast.simphony.batch;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import repast.simphony.context.Context;
import repast.simphony.dataLoader.ContextBuilder;
import repast.simphony.engine.controller.DefaultControllerRegistry;
import repast.simphony.engine.environment.ControllerAction;
import repast.simphony.engine.environment.ControllerRegistry;
import repast.simphony.engine.environment.RunEnvironmentBuilder;
import repast.simphony.engine.environment.RunState;
import repast.simphony.engine.schedule.Schedule;
import repast.simphony.parameter.Parameters;
import repast.simphony.parameter.ParametersCreator;
import repast.simphony.parameter.StringConverter;

public class BatchScenarioLoader {

	private final File scenarioDir;
	private Parameters parameters;

	public BatchScenarioLoader(File scenarioDir) {
		this.scenarioDir = scenarioDir;
	}

	public Parameters getParameters() {
		return parameters;
	}

	private static Element read(File file) throws Exception {
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file).getDocumentElement();
	}

	@SuppressWarnings("rawtypes")
	public ControllerRegistry load(RunEnvironmentBuilder builder) throws Exception {
		ParametersCreator creator = new ParametersCreator();
		NodeList entries = read(new File(scenarioDir, "parameters.xml")).getElementsByTagName("parameter");
		for (int i = 0; i < entries.getLength(); i++) {
			Element entry = (Element) entries.item(i);
			String text = entry.getAttribute("defaultValue");
			StringConverter converter = entry.hasAttribute("converter")
					? (StringConverter) Class.forName(entry.getAttribute("converter")).getDeclaredConstructor().newInstance()
					: null;
			Object value;
			// Only these four type names are read here, and any other, such as long or float,
			// throws. Repast Simphony's parameters files accept those two types as well.
			switch (entry.getAttribute("type")) {
			case "int": value = Integer.valueOf(text); break;
			case "double": value = Double.valueOf(text); break;
			case "boolean": value = Boolean.valueOf(text); break;
			case "string": value = text; break;
			default: throw new IllegalArgumentException("Unknown parameter type " + entry.getAttribute("type"));
			}
			if (converter != null)
				value = converter.fromString(text);
			String name = entry.getAttribute("name");
			creator.addParameter(name, entry.hasAttribute("displayName") ? entry.getAttribute("displayName") : name,
					value.getClass(), value, false, converter);
		}
		parameters = creator.createParameters();

		Element root = read(new File(scenarioDir, "context.xml"));
		List<Class<?>> contexts = new ArrayList<Class<?>>();
		NodeList children = root.getElementsByTagName("context");
		for (int i = 0; i < children.getLength(); i++)
			contexts.add(Class.forName(((Element) children.item(i)).getAttribute("class")));
		Class<?> contextBuilder = Class.forName(root.getAttribute("builder"));
		double stopAt = Double.parseDouble(root.getAttribute("stopAt"));

		ControllerRegistry registry = new DefaultControllerRegistry();
		registry.setMasterContextId(root.getAttribute("id"));
		registry.addAction(root.getAttribute("id"), null, new ControllerAction() {
			@SuppressWarnings("unchecked")
			public void runInitialize(RunState runState, Object contextId, Parameters runParams) {
				Context<Object> master = runState.getMasterContext();
				try {
					for (Class<?> context : contexts)
						master.addSubContext((Context<Object>) context.getDeclaredConstructor().newInstance());
					((ContextBuilder<Object>) contextBuilder.getDeclaredConstructor().newInstance()).build(master);
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException(e);
				}
				((Schedule) runState.getScheduleRegistry().getModelSchedule()).endAt(stopAt);
			}

			public void runCleanup(RunState runState, Object contextId) {
			}

			public void batchInitialize(RunState runState, Object contextId) {
			}

			public void batchCleanup(RunState runState, Object contextId) {
			}
		});
		return registry;
	}
}
