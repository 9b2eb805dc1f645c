/*
 * Defines fourteen issue types with codes 0 to 13: two crime entries, then groups of three
 * distance bands for schools, public transport, main roads and shopping. valueOf(double) truncates
 * the argument to int and returns the constant with that code, or null after logging.
 */
package valsavik.data;

import valsavik.common.LogExceptionHandler;

/**
 * The domain of all issue types in this simulation.
 *
 */
public enum Issuetypes
    {
    CRIME_OVER_MEAN                         (0),
    CRIME_UNDER_MEAN                        (1),
    SCHOOL_WITHIN_250                       (2),
    SCHOOL_WITHIN_500                       (3),
    SCHOOL_MORETHAN_500                     (4),
    PUB_TRANSPORT_WITHIN_250                (5),
    PUB_TRANSPORT_WITHIN_500                (6),
    PUB_TRANSPORT_MORETHAN_500              (7),
    MAIN_ROADS_WITHIN_250                   (8),
    MAIN_ROADS_WITHIN_500                   (9),
    MAIN_ROADS_MORETHAN_500                 (10),
    SHOPPING_WITHIN_250                     (11),
    SHOPPING_WITHIN_500                     (12),
    SHOPPING_MORETHAN_500                   (13);

    private double value;

    public final double value()
        {
        return this.value;
        }

    public static final Issuetypes valueOf(double value)
        {
        // For example, 13.99 truncates to 13 and yields SHOPPING_MORETHAN_500, while 14 or -100
        // find no match.
        int intvalue = (int) value;
        for (Issuetypes c : Issuetypes.values())
            {
            if ((int)c.value == intvalue)
                {
                return c;
                }
            }
        // The exception is thrown and caught immediately solely to log it; callers get null.
        try
            {
            throw new IllegalArgumentException("No constant (issue type) defined for code " + value);
            }
        catch (Throwable e)
            {
            LogExceptionHandler.handleException(Issuetypes.class, e);
            }
        return null;
        }

    Issuetypes()
        {
        value = Double.NaN;
        }

    Issuetypes(double value)
        {
        this.value = value;
        }

    public static void main(String[] args)
        {
        // Prints CRIME_OVER_MEAN, then null after the failed lookup is logged.
        System.err.println(Issuetypes.valueOf(0));
        System.err.println(Issuetypes.valueOf(-100));
        }
    }
