/*
 * Helpers for Repast Simphony runs: they build a fresh run state and schedule, create 2D grids in
 * a context, reach the master context, schedule and parameters through the RunState and
 * RunEnvironment singletons, look up objects and their parent contexts, and print grids, value
 * layers and plans as text. Most lookups start from getMasterContext or getModelSchedule, so a run
 * must be set up first, for example with ResetDefaultSimulationRun and SetMasterContext. Failed
 * lookups either log and return null or end the process, depending on the method. Checks use JUnit
 * assertions, whose AssertionError the surrounding catch blocks turn into log entries.
 */
package valsavik.common;

import valsavik.data.CLCover;

import java.io.File;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Pattern;

import org.junit.Assert;

import repast.simphony.context.Context;
import repast.simphony.context.DefaultContext;
import repast.simphony.context.space.grid.GridFactoryFinder;
import repast.simphony.dataLoader.ContextBuilder;
import repast.simphony.engine.environment.DefaultScheduleRegistryFactory;
import repast.simphony.engine.environment.RunEnvironment;
import repast.simphony.engine.environment.RunState;
import repast.simphony.engine.environment.ScheduleRegistry;
import repast.simphony.engine.schedule.DefaultSchedulableActionFactory;
import repast.simphony.engine.schedule.DefaultScheduleFactory;
import repast.simphony.engine.schedule.ISchedulableAction;
import repast.simphony.engine.schedule.ISchedulableActionFactory;
import repast.simphony.engine.schedule.ISchedule;
import repast.simphony.engine.watcher.Watch;
import repast.simphony.engine.watcher.WatchItems;
import repast.simphony.engine.watcher.WatcherTriggerSchedule;
import repast.simphony.parameter.ListTokenizer;
import repast.simphony.parameter.ParameterFormatException;
import repast.simphony.parameter.Parameters;
import repast.simphony.parameter.ParametersCreator;
import repast.simphony.space.grid.Grid;
import repast.simphony.space.grid.GridBuilderParameters;
import repast.simphony.space.grid.GridDimensions;
import repast.simphony.space.grid.GridPoint;
import repast.simphony.space.grid.RandomGridAdder;
import repast.simphony.space.grid.StrictBorders;
import repast.simphony.space.projection.Projection;
import repast.simphony.util.collections.IndexedIterable;
import repast.simphony.valueLayer.ValueLayer;

public class RepastUtils {
	
	private static final org.apache.log4j.Logger log = org.apache.log4j.Logger.getLogger(RepastUtils.class);

	/**
	 * Walks only one level of subcontexts. For each object whose simple class name is letters or
	 * digits followed by "Model", it reflectively calls sayHello and logs the object's hashCode.
	 */
	public synchronized void retrieveModelFromChildContext(Context<? extends Object> mainContext){
		for(Context<? extends Object> childcontext: mainContext.getSubContexts()){
			for(Object model: childcontext){
				if(Pattern.matches("\\p{Alnum}*Model", model.getClass().getSimpleName())){ // pattern matching: all model ends with "Model"
					log.debug("He, I found "+model.getClass().getSimpleName());
					Utils.evalForeignMethod(model, "sayHello");
					log.debug(model.getClass().getSimpleName()+" hashcode "+Utils.evalForeignMethod(model, "hashCode"));
				}
			}
		}
	}

	/* Utils for getting schedule*/
	public static void getMethodsForSchedulingAsActionList(Object annotatedObj){
        // The factory derives actions from the object's scheduling annotations. They are only
        // logged here, with priority and order index, and never added to a schedule.
        ISchedulableActionFactory f = new DefaultSchedulableActionFactory ();

        for (ISchedulableAction schedulable : f.createActions(annotatedObj)) {
            log.info("Action "+schedulable.getPriority()
            		+ " added at index "+schedulable.getOrderIndex()
            		+ " to the schedule.");
		}
	}

	
	/**
	 * The first watch fires immediately once a watched ResidentModel's
	 * getData_of_ResidentModel_finished field changes and that field is true.
	 */
	@WatchItems(watches =
			{
				@Watch(
					watcheeClassName = "ResidentModel", 
					watcheeFieldNames  = "getData_of_ResidentModel_finished", 
					triggerCondition = "watchee.getData_of_ResidentModel_finished",
					whenToTrigger = WatcherTriggerSchedule.IMMEDIATE),
				@Watch(
						watcheeClassName = "", 
						watcheeFieldNames  = "", 
						whenToTrigger = WatcherTriggerSchedule.IMMEDIATE)
			}
		)
		public void multipleWatcherQuery(){
				// for testing multiple watcher in a watch
		}


	//Grids
	public static <T> ValueLayer CreateValueLayer(String layerName, Context<T> context, int... dims){
		return null;
	}

	/**
	 * Same as CreateSingleOccupancy2DGrid, except the true flag lets several objects share a cell.
	 */
	public static <T> Grid<T> CreateMultiOccupancy2DGrid(String gridName, Context<T> context, int... dims){
		// Any length other than two throws AssertionError before anything is created.
		Assert.assertEquals(dims.length, 2); // just for 2d so far
		GridFactoryFinder.createGridFactory(null).createGrid(gridName, context, 
				new GridBuilderParameters(new StrictBorders(), new RandomGridAdder(), true, new int[]{dims[0], dims[1]}));

        // The grid is fetched back from the context by name, so gridName must not clash with
        // another projection already in the context.
        return (Grid<T>)context.getProjection(gridName);
	}
	
	/**
	 * Sets the master context of the current RunState.
	 * @param masterContext
	 */
	public static void SetMasterContext(Context<?> masterContext){
        RunState.getInstance().setMasterContext(masterContext);
	}
	
	/**
	 * Builds a width-by-height grid with strict borders (no wrapping), and new objects are placed
	 * at random cells. The false flag allows only one object per cell.
	 */
	public static <T> Grid<T> CreateSingleOccupancy2DGrid(String gridName, Context<T> context, int... dims){
		Assert.assertEquals(dims.length, 2); // just for 2d so far
		GridFactoryFinder.createGridFactory(null).createGrid(gridName, context, 
				new GridBuilderParameters(new StrictBorders(), new RandomGridAdder(), false, new int[]{dims[0], dims[1]}));

        return (Grid<T>)context.getProjection(gridName);
	}

	/* Utils for contexts */	
	public static <I> Context<I> findParent(I contained){
		// Delegates to the master context, which getMasterContext requires to exist; otherwise the
		// process exits.
		return getMasterContext().findParent(contained);
	}
	
	public static <I> Context<I> findParent(Class<I> contained){
		// Uses the first object of the given type found in the master context as a representative
		// and returns that object's parent context. It returns null when no object of the type
		// exists.
		IndexedIterable<I> objectsOfTypeI = getMasterContext().getObjects(contained);
		Iterator iterator = objectsOfTypeI.iterator();
			if(iterator.hasNext()){
				I object = (I) iterator.next();
			return findParent(object);
			}
		return null;
	}
	
	public static GridDimensions GetSimulationDimensions(){
		GridDimensions dimensions = null;
		
		// Looks for a projection named Properties.ASSAYAREA in the master context first, then in
		// its direct subcontexts, taking the first match.
		Projection<?> projection = getMasterContext().getProjection(Properties.ASSAYAREA);
		if(null == projection){
			try{
				// Every failure below ends the process with status -1: no subcontexts, no matching
				// projection, or null dimensions. A projection that is not a Grid ends it the same
				// way, since the resulting ClassCastException is also caught as a Throwable.
				Assert.assertNotNull(getMasterContext().getSubContexts());
				// iterate contexts, find out the gridproject with Properties.ASSAYAREA as name
				for(Object subcontext: getMasterContext().getSubContexts()){
					projection = ((Context<?>) subcontext).getProjection(Properties.ASSAYAREA);
					if(null != projection){
						dimensions = ((Grid<?>)projection).getDimensions();
						break;
					}

				}
				try{
					Assert.assertNotNull(projection);
					try{
						Assert.assertNotNull(dimensions);
					}
					catch(Throwable no_dimensions){
						log.error("", no_dimensions);
						java.lang.System.exit(-1);
					}
				}
				catch(Throwable no_assay_area){
					log.error("Likely there is no AssayArea projection defined. ", no_assay_area);
					java.lang.System.exit(-1);
				}
			}
			catch(Throwable no_subctx){
				log.error("", no_subctx);
				java.lang.System.exit(-1);
			}
			
		}
		else{
			try{
				Assert.assertNotNull(((Grid<?>)projection).getDimensions());
				dimensions = ((Grid<?>) projection).getDimensions();
			}
			catch(Throwable no_dimensions){
				log.error("", no_dimensions);
				java.lang.System.exit(-1);
			}
		}
		return dimensions;
	}

	private static RunEnvironment tryRunEnvironment() {
	    RunEnvironment instance = RunEnvironment.getInstance();
	    if (null == instance)
		throw new NullPointerException("There is no RunEnvironment instance.");

	    return instance;
	}

	private static Parameters tryParameters(final RunEnvironment runEnvironment) {
	    Parameters parameters = runEnvironment.getParameters();
	    if (null == parameters)
		throw new NullPointerException("Parameters not read.");

	    return parameters;
	}

	private static Integer[] tryDims(final Parameters parameters) throws ParameterFormatException {
		return ListTokenizer.parseIntValues(parameters.getValueAsString(Properties.ASSAYAREA), Properties.ASSAYAREA);
	}

	/**
	 * Takes the dimensions from the run parameters rather than from a grid. The value stored under
	 * Properties.ASSAYAREA is parsed as a list of integers, and a badly formatted value becomes an
	 * IllegalArgumentException.
	 */
	public static int[] GetSimulationDimensionsIntArray(){
		log.trace(null);
		int[] is = null; // no dim
		RunEnvironment runEnvironment = tryRunEnvironment();
		Parameters params = tryParameters(runEnvironment);

		Integer[] assayareadims = null;
		try {
			assayareadims = tryDims(params);
		} catch (ParameterFormatException e) {
			throw new IllegalArgumentException(e);
		}

		is = new int[assayareadims.length];

		// Copies each boxed value into a primitive array in the same order.
		short pos = 0;
		for(int i : assayareadims){
    		is[pos++] = i;
    	}

		return is;	
	}


	public static int[] GetSimulationDimensionsIntArrayOLD(){
		GridDimensions dim = GetSimulationDimensions();
		return dim.toIntArray(null);			
	}

	/*Model Utils*/
	public static double getCurrentSimulationTick(){
		double tick = getModelSchedule().getTickCount();
		log.debug("tick = "+tick);
		return tick;
	}

	/**
	 * Tries RunState's schedule registry first and falls back to RunEnvironment's current
	 * schedule. Each missing link is logged rather than thrown, so the result is null when neither
	 * source has a schedule.
	 */
	public static ISchedule getModelSchedule(){
		// get schedule
		ISchedule iSchedule = null;
		ScheduleRegistry scheduleRegistry = null;
		RunState runstate = RunState.getInstance();

			try{
				Assert.assertNotNull(runstate);
				try{
					Assert.assertNotNull(runstate.getScheduleRegistry());
					scheduleRegistry = runstate.getScheduleRegistry();
					try{
						Assert.assertNotNull(scheduleRegistry.getModelSchedule());
						iSchedule = scheduleRegistry.getModelSchedule();
					}
					catch(Throwable no_ischedule){
						log.error("ISchedule not found. ", no_ischedule);
					}
				}
				catch(Throwable no_scheduleregistry){
					log.error("ScheduleRegistry not found. ", no_scheduleregistry);
				}
			}
			catch(Throwable no_runstate){
				log.error("RunState not initialized. ", no_runstate);
			}
		// After ResetDefaultSimulationRun both sources hold the same schedule, so either path
		// yields the same result.
		if(iSchedule == null){
			RunEnvironment runenv = RunEnvironment.getInstance();
			try{
				Assert.assertNotNull(runenv);
				try{
					Assert.assertNotNull(runenv.getCurrentSchedule());
					iSchedule = runenv.getCurrentSchedule();
				}
				catch(Throwable no_ischedule){
					log.error("ISchedule not found. ", no_ischedule);
				}
			}
			catch(Throwable no_runenvironment){
				log.error("No RunEnvironment initialized. ", no_runenvironment);
			}
		}
		return iSchedule;
	}

	// find context
	public static Context<Object> getMasterContext(){
		// get MasterContext
		Context<Object> mContext = null;
		RunState runstate = RunState.getInstance();
		
			try{
				Assert.assertNotNull(runstate);
				try{
					Assert.assertNotNull(runstate.getMasterContext());			// get master context helps get subsequent contexts
					mContext = runstate.getMasterContext();
				}
				catch(Throwable no_masterCtx){
					log.error("No MasterContext associated with RunState. ", no_masterCtx);
					System.exit(0);
				}
			}
			catch(Throwable no_runstate){
				log.error("No RunState initialized. ", no_runstate);
				System.exit(0);
			}
			return mContext;
	}

	
	public static <T> IndexedIterable<T> findObjects(Class<T> clazz){
		String clazzName = clazz.getName();
		IndexedIterable<T> iterable = null;
		try{
			// Resolves the class again by name; if that lookup fails, the error is logged and null
			// is returned.
			iterable = getMasterContext().getObjects(Class.forName(clazzName));
		}
		catch(ClassNotFoundException e){
			log.error(clazzName+" typed class not locatable.", e);
		}
		return iterable;
	
	}
	
	/*Model retrieval*/
	public static<T> T getModelController( Class<T> clazz ) {

		// Keeps overwriting the result, so it ends up as the last object the context iterates, or
		// null if there are none. A null from findObjects makes the loop throw
		// NullPointerException, which is caught and logged, and null is returned.
		T type = null;

		try{

			for (T obj : findObjects(clazz)) {
				type = obj;
			}

			} catch (NullPointerException e) {
				log.error("No objects of type " + clazz.getName() + " found.", e);
		}
		return type;
	}


   /**
    * The order matters: RunState must exist before it can hold the registry, and the same schedule
    * goes both into the registry and into RunEnvironment. That way getModelSchedule finds it
    * through either path.
    */
   public static void ResetDefaultSimulationRun(){
        // create run state
        RunState.init(null, null, null);
        // create sched registry
        ScheduleRegistry scheduleRegistry = new DefaultScheduleRegistryFactory().createScheduleRegistry();
        RunState.getInstance().setScheduleRegistry(scheduleRegistry);
        // create schedule
        ISchedule schedule = new DefaultScheduleFactory().createSchedule();
        // schedule set to the registry
        RunState.getInstance().getScheduleRegistry().setModelSchedule(schedule);
        // init run environment
        RunEnvironment.init(schedule, null, null, false);

    }
	
	private class MasterContext implements ContextBuilder<Object> {
		/**
		 * Adds a subcontext of Integer objects named "IntegerContext" under the given context.
		 */
		public Context<Object> build(Context<Object> context) {
			context.addSubContext(new IntegerContext());
			return null;
		}
		
		class IntegerContext extends DefaultContext<Integer>{
			public IntegerContext(){
				super("IntegerContext");
			}
		}
	}
	
        /** Returns a string representation of the grid where
         * each element is the toString() value of each grid space.
         * @param grid
         * @return
         */
        public static String gridToString(Grid<? extends Object> grid){
                String ret = "";
                // Rows run from the top y down to 0, so the printout shows y rising upward; cells
                // are tab-separated. For a 2x2 grid the output lists (0,1) and (1,1), then (0,0)
                // and (1,0).
                for(int j=grid.getDimensions().getHeight()-1; j>=0; j--){
                        for(int i=0; i<grid.getDimensions().getWidth(); i++){
                                ret+=grid.getObjectAt(i, j)+"\t";
                        }
                        ret+="\n";
                }
                return ret;
        }
        /** Returns a string representation of the layer where
         * each element is the toString() value of each grid space.
         * @param layer
         * @return
         */
        public static String layerToString(ValueLayer layer){
                String ret = "";
                // Uses the same row order and layout as gridToString, reading each cell's value
                // through ValueLayer.get.
                for(int j=(int)layer.getDimensions().getHeight()-1; j>=0; j--){
                        for(int i=0; i<layer.getDimensions().getWidth(); i++){
                                ret+=layer.get(i, j)+"\t";
                        }
                        ret+="\n";
                }
                return ret;
        }
        /** Returns a string representation of the plan: all its entries,
         * followed by the cover of its first value.
         * @param plan
         * @return
         */
        public static String planToString(Map<GridPoint, CLCover> plan){
                String p = "(";
                // Appends each entry in the map's own iteration order.
                for(Map.Entry<GridPoint, CLCover> g : plan.entrySet()){
                        p += g;
                }
                // The plan must hold at least one entry: for an empty map, next() throws
                // NoSuchElementException.
                p += ") => " + plan.values().iterator().next().toString();
                return p;
        }

   public static FileInitializableScheduleRunner GetInitializableRunner(String rsfolder){

	    // The runner is returned even when loading fails, because each failure is only handed to
	    // LogExceptionHandler.
	    FileInitializableScheduleRunner runner = new DummyScheduleRunner();
	    
	    final ClassLoader classLoader = RepastUtils.class.getClassLoader();
	    
	    // rsfolder is resolved on the classpath, and a missing resource fails the assertion.
	    // URL-to-File conversion fails for resources that are not plain files, such as entries
	    // inside a jar, and that failure is caught below.
	    final URL url = classLoader.getResource(rsfolder);
	    Assert.assertNotNull(url);

	    File file;
		try {
			file = new File(url.toURI());
			
		    try{
		    	runner.load(file);
		    }
		    catch (Throwable t){
		    	LogExceptionHandler.handleException(RepastUtils.class, t);
		    }
		    
		} catch (Throwable t) {
			LogExceptionHandler.handleException(RepastUtils.class, t);
		}

	    return runner;
   }

		/**
		 * Rebuilds the whole Parameters object: the new parameter goes in first, then every
		 * existing parameter is copied with its display name, type, value and read-only flag. The
		 * result replaces the environment's parameters, so RunEnvironment.init must have run
		 * before the call.
		 */
		public static void AddParameterToRunEnvironment(String name, Class<?> type, Object value, boolean isReadOnly){
			try{
				Assert.assertNotNull(RunEnvironment.getInstance());
			}
			catch(Throwable t){
				log.error("Please do RunEnvironment.init first.", t);
				Assert.fail();
			}
			ParametersCreator creator = new ParametersCreator();   
			creator.addParameter(name, type, value, isReadOnly);
			
			for (String parameter : RunEnvironment.getInstance().getParameters().getSchema().parameterNames()) {
				creator.addParameter(parameter, RunEnvironment.getInstance().getParameters().getDisplayName(parameter), RunEnvironment.getInstance().getParameters().getSchema().getDetails(parameter).getType(), RunEnvironment.getInstance().getParameters().getValue(parameter), RunEnvironment.getInstance().getParameters().isReadOnly(parameter));
				}   
			RunEnvironment.getInstance().setParameters(creator.createParameters());
		}
		
		/**
		 * Blocks the caller for up to 3000 ms on the class monitor. A notify on RepastUtils.class
		 * ends the wait early, and an interrupt only prints its stack trace before returning.
		 */
		public static void pause3(){
			synchronized(RepastUtils.class){
				try {
					RepastUtils.class.wait(3000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	
}
