/*
 * Lists lower and upper bounds for each model datatype, each tagged with the interface class it
 * belongs to, plus the numbers used for true and false. Callers read a bound with value() and its
 * class with type() or typeOf. valueOf(boolean) turns a boolean into its number.
 */
package valsavik.data;

import valsavik.types.IHouseholdNumber;
import valsavik.types.IPressure;
import valsavik.types.IPriceIndex;
import valsavik.types.ISatisfaction;
import valsavik.types.ISpace;
import valsavik.types.ISupply;

/**
 * Defines the necessary boundary values for all datatypes used by models
 * for behavioural modelling.
 *
 */
public enum DatatypeBoundaries
    {
    /**
     * Literals are boxed by their form: 0f gives a Float, and 0 or 10000 gives an Integer, so
     * different datatypes' bounds differ in boxed type; use doubleValue or intValue rather than
     * casting.
     */
    Satisfaction_LOWER      (0f,    ISatisfaction.class),
    Satisfaction_UPPER      (1f,    ISatisfaction.class),
    Space_LOWER             (0,     ISpace.class),
    Space_UPPER             (10000, ISpace.class),
    HouseholdNumber_LOWER   (0,     IHouseholdNumber.class),
    HouseholdNumber_UPPER   (100000,IHouseholdNumber.class),
    Pressure_LOWER          (0f,    IPressure.class),
    Pressure_UPPER          (1f,    IPressure.class),
    PriceIndex_LOWER        (0f,    IPriceIndex.class),
    PriceIndex_UPPER        (1f,    IPriceIndex.class),
    Supply_LOWER            (0f,    ISupply.class),
    Supply_UPPER            (1000000f,  ISupply.class),
    Boolean_TRUE            (1,     Boolean.class),
    Boolean_FALSE           (0,      Boolean.class);

    private Number value;
    private Class<?> type;

    public final Number value()
        {
        return this.value;
        }

    public final Class<?> type()
        {
        return this.type;
        }

    public static final Class<?> typeOf(DatatypeBoundaries e)
        {
        return e.type;
        }

    public static final Number valueOf(boolean bool)
        {
        // Returns Integer 1 for true and Integer 0 for false.
        return bool ? Boolean_TRUE.value() : Boolean_FALSE.value();
        }

    <T> DatatypeBoundaries(Number value, Class<T> type)
        {
        this.value = value;
        this.type = type;
        }

    /**
     * No constant uses this constructor; it would leave value and type null.
     */
    DatatypeBoundaries()
        {
        }

    public static void main(String[] args)
        {
        for (DatatypeBoundaries boundary : DatatypeBoundaries.values())
            {
            System.out.printf("Boundary for %s is %f%n", boundary, boundary.value().doubleValue());
            }
        System.err.println(DatatypeBoundaries.valueOf(false));
        }
    }
