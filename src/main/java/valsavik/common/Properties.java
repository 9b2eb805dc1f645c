/*
 * Loads the classpath resource names.properties once, when the class is first initialised, into a
 * single instance of this java.util.Properties subclass, and exposes selected keys as public
 * static string constants. Each constant holds the value stored under the key of the same name, or
 * null when the key is absent or loading failed. The static block must stay above the constant
 * declarations, because Java runs static initialisers in textual order and the constants read
 * props as they are set. modelsFinishedStatii is a separate shared map that any code can read and
 * change.
 */
package valsavik.common;

import java.util.Hashtable;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * A managed Java Properties object for this application
 *
 */
public final class Properties extends java.util.Properties
    {
    /**
     * Within valsavik.common the simple name Properties means this class, shadowing
     * java.util.Properties; elsewhere the import decides which one is meant.
     */
    private static final Logger log = Logger.getLogger(Properties.class);

    /** singleton instance to facilitate use across application */
    private static Properties props = null;

    /**
     * Any failure, including a missing resource, is logged instead of thrown, so class
     * initialisation still completes and callers see null constants.
     */
    static
        {
        try
            {
            // Created before loading so that props is non-null when the load itself fails, which
            // keeps the getProperty calls below from throwing.
            props = new Properties();
            // getResourceAsStream returns null when the resource is not on the classpath;
            // try-with-resources skips closing a null stream, and load then throws, which the
            // outer catch logs.
            try (java.io.InputStream in = Properties.class.getClassLoader().getResourceAsStream("names.properties"))
                {
                // Keys and values are read in the standard properties text format, which this
                // overload decodes as ISO-8859-1.
                props.load(in);
                }
            }
        catch (Throwable t)
            {
            // Passing the throwable as the message object logs only its string form, without a
            // stack trace.
            log.error(t);
            }
        }

    /**
     * All values are raw strings; any numeric or enum meaning is left to the code that reads them,
     * so callers must handle null and parse themselves.
     */
    public static final String RESIDENT_MODEL_CLASS_NAME = props.getProperty("RESIDENT_MODEL_CLASS_NAME");
    public static final String ASSAYAREA              = props.getProperty("ASSAYAREA");                 // geographic area of interest to investigate (LEIPZIG, GRID3BY3, GRID30BY30)
    public static final String CASESTUDY                = props.getProperty("CASESTUDY");
    public static final String DECISIONMODE             = props.getProperty("DECISIONMODE");              // defines the actual actor behaviour of all agents (RANDOM, STATIC, CLEVER)
    public static final String SCENARIONAME             = props.getProperty("SCENARIONAME");              // internal name of actual description
    public static final String STARTYEAR                = props.getProperty("STARTYEAR");
    public static final String SCHEDULECONTROLLER       = props.getProperty("SCHEDULECONTROLLER");        // defines, which model controller is responsible for global scheduling
    /**
     * Still a string here, so a caller needing a number must parse it and deal with null or
     * malformed text.
     */
    public static final String INITIALTOTALNUMBEROFPOPULATION = props.getProperty("INITIALTOTALNUMBEROFPOPULATION");        // initial total number of population to scale the agent system to

    /**
     * Each group of six keys per agent kind follows one naming pattern, and each key is looked up
     * separately, so a missing key leaves only that constant null.
     */
    public static final String RESIDENT_AGENT_SHAPEFILE = props.getProperty("RESIDENT_AGENT_SHAPEFILE");
    public static final String RESIDENT_GEOGRAPHY       = props.getProperty("RESIDENT_GEOGRAPHY");
    public static final String RESIDENT_AGENT_CONTEXT   = props.getProperty("RESIDENT_AGENT_CONTEXT");
    public static final String RESIDENT_MODEL_CONTEXT   = props.getProperty("RESIDENT_MODEL_CONTEXT");
    public static final String RESIDENT_MODEL           = props.getProperty("RESIDENT_MODEL");
    public static final String RESIDENT_AGENT           = props.getProperty("RESIDENT_AGENT");

    public static final String INFRASTRUCTURE_AGENT_SHAPEFILE = props.getProperty("INFRASTRUCTURE_AGENT_SHAPEFILE");
    public static final String INFRASTRUCTURE_GEOGRAPHY       = props.getProperty("INFRASTRUCTURE_GEOGRAPHY");
    public static final String INFRASTRUCTURE_AGENT_CONTEXT   = props.getProperty("INFRASTRUCTURE_AGENT_CONTEXT");
    public static final String INFRASTRUCTURE_MODEL_CONTEXT   = props.getProperty("INFRASTRUCTURE_MODEL_CONTEXT");
    public static final String INFRASTRUCTURE_MODEL           = props.getProperty("INFRASTRUCTURE_MODEL");
    public static final String INFRASTRUCTURE_AGENT           = props.getProperty("INFRASTRUCTURE_AGENT");

    public static final String LOBBYIST_AGENT_SHAPEFILE = props.getProperty("LOBBYIST_AGENT_SHAPEFILE");
    public static final String LOBBYIST_GEOGRAPHY       = props.getProperty("LOBBYIST_GEOGRAPHY");
    public static final String LOBBYIST_AGENT_CONTEXT   = props.getProperty("LOBBYIST_AGENT_CONTEXT");
    public static final String LOBBYIST_MODEL_CONTEXT   = props.getProperty("LOBBYIST_MODEL_CONTEXT");
    public static final String LOBBYIST_MODEL           = props.getProperty("LOBBYIST_MODEL");
    public static final String LOBBYIST_AGENT           = props.getProperty("LOBBYIST_AGENT");

    public static final String PLANNER_AGENT_SHAPEFILE = props.getProperty("PLANNER_AGENT_SHAPEFILE");
    public static final String PLANNER_GEOGRAPHY       = props.getProperty("PLANNER_GEOGRAPHY");
    public static final String PLANNER_AGENT_CONTEXT   = props.getProperty("PLANNER_AGENT_CONTEXT");
    public static final String PLANNER_MODEL_CONTEXT   = props.getProperty("PLANNER_MODEL_CONTEXT");
    public static final String PLANNER_MODEL           = props.getProperty("PLANNER_MODEL");
    public static final String PLANNER_AGENT           = props.getProperty("PLANNER_AGENT");

    public static final String BUSINESS_AGENT_SHAPEFILE = props.getProperty("BUSINESS_AGENT_SHAPEFILE");
    public static final String BUSINESS_GEOGRAPHY       = props.getProperty("BUSINESS_GEOGRAPHY");
    public static final String BUSINESS_AGENT_CONTEXT   = props.getProperty("BUSINESS_AGENT_CONTEXT");
    public static final String BUSINESS_MODEL_CONTEXT   = props.getProperty("BUSINESS_MODEL_CONTEXT");
    public static final String BUSINESS_MODEL           = props.getProperty("BUSINESS_MODEL");
    public static final String BUSINESS_AGENT           = props.getProperty("BUSINESS_AGENT");

    public static final String DEVELOPER_AGENT_SHAPEFILE = props.getProperty("DEVELOPER_AGENT_SHAPEFILE");
    public static final String DEVELOPER_GEOGRAPHY       = props.getProperty("DEVELOPER_GEOGRAPHY");
    public static final String DEVELOPER_AGENT_CONTEXT   = props.getProperty("DEVELOPER_AGENT_CONTEXT");
    public static final String DEVELOPER_MODEL_CONTEXT   = props.getProperty("DEVELOPER_MODEL_CONTEXT");
    public static final String DEVELOPER_MODEL           = props.getProperty("DEVELOPER_MODEL");
    public static final String DEVELOPER_AGENT           = props.getProperty("DEVELOPER_AGENT");

    public static final String COMMERCIALSPACEDEMAND     = props.getProperty("COMMERCIALSPACEDEMAND");      // demand for commercial space per type
    public static final String COMMERCIALSPACEOCCUPIED   = props.getProperty("COMMERCIALSPACEOCCUPIED");    // occupied commercial space per type
    public static final String INFRASTRUCTUREDEMAND      = props.getProperty("INFRASTRUCTUREDEMAND");

    /**
     * Hashtable is synchronized per call but rejects null keys and values; it is public and
     * mutable, so every class that touches it shares the same state.
     */
    public static Map<Object,Boolean> modelsFinishedStatii = new Hashtable<>();     // indicate for each agent, whether their model is done updating/processing

    }
