/*
 * Maps numeric business-type codes to constants. valueOf(double) compares codes after truncating
 * both sides to int, and returns null after logging when none match.
 */
package valsavik.data;

import valsavik.common.LogExceptionHandler;

/**
 * The domain of all business types in this simulation.
 *
 */
public enum Businesstypes
    {
    TRADE      (0),     // e.g. gas stations
    RETAIL     (1),     // e.g. supermarkets etc.
    INDUSTRIE  (2);

    private double value;

    public final double value()
        {
        return this.value;
        }

    public static final Businesstypes valueOf(double value)
        {
        // Truncation is toward zero: 1.9 becomes 1 and yields RETAIL, while -0.5 becomes 0 and
        // yields TRADE.
        int intvalue = (int) value;
        for (Businesstypes c : Businesstypes.values())
            {
            if ((int)c.value == intvalue)
                {
                return c;
                }
            }
        // The exception is thrown and caught at once only to route it through LogExceptionHandler;
        // callers get null, not an exception.
        try
            {
            throw new IllegalArgumentException("No constant (business type) defined for code " + value);
            }
        catch (Throwable e)
            {
            LogExceptionHandler.handleException(Businesstypes.class, e);
            }
        return null;
        }

    Businesstypes()
        {
        value = Double.NaN;
        }

    Businesstypes(double value)
        {
        this.value = value;
        }

    public static void main(String[] args)
        {
        System.err.println(Businesstypes.valueOf(0));
        System.err.println(Businesstypes.valueOf(-100));
        }
    }
