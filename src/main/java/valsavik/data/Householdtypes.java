/*
 * Defines fourteen household types with codes 0 to 13 in declaration order, so each code equals
 * the constant's ordinal; the _O variants take codes 7 to 13. valueOf(double) truncates the code
 * to int and returns the first match, or null after logging.
 */
package valsavik.data;

import valsavik.common.LogExceptionHandler;

/**
 * The domain of all household types in this simulation.
 *
 */
public enum Householdtypes
    {
    ELDERLYSINGLES                  (0),
    ELDERLYCOHABITATIONS            (1),
    FAMILIES                        (2),
    FLATSHARERS                     (3),
    SINGLEPARENTS                   (4),
    YOUNGCOHABITATIONS              (5),
    YOUNGSINGLES                    (6),
    ELDERLYSINGLES_O                (7),
    ELDERLYCOHABITATIONS_O          (8),
    FAMILIES_O                      (9),
    FLATSHARERS_O                   (10),
    SINGLEPARENTS_O                 (11),
    YOUNGCOHABITATIONS_O            (12),
    YOUNGSINGLES_O                  (13);

    private double value;

    public final double value()
        {
        return this.value;
        }

    public static final Householdtypes valueOf(double value)
        {
        // Truncation is toward zero: 12.7 gives 12 and YOUNGCOHABITATIONS_O, while -0.9 gives 0
        // and ELDERLYSINGLES.
        int intvalue = (int) value;
        for (Householdtypes c : Householdtypes.values())
            {
            if ((int)c.value == intvalue)
                {
                return c;
                }
            }
        // The exception is thrown and caught at once only to log it; callers get null for codes
        // such as 14.
        try
            {
            throw new IllegalArgumentException("No constant (household type) defined for code " + value);
            }
        catch (Throwable e)
            {
            LogExceptionHandler.handleException(Householdtypes.class, e);
            }
        return null;
        }

    Householdtypes()
        {
        value = Double.NaN;
        }

    Householdtypes(double value)
        {
        this.value = value;
        }

    public static void main(String[] args)
        {
        for (Householdtypes ht : Householdtypes.values())
            {
            // Prints each name and ordinal, which match the codes here, then prints
            // ELDERLYCOHABITATIONS for code 1.
            System.err.println(String.format("Constant: %s, Ordinal: %s.", ht.name(), ht.ordinal()));
            }
        System.err.println(Householdtypes.valueOf(1));
        }
    }
