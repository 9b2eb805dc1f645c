/*
 * Defines land cover classes, each paired with a numeric code and a description string, plus
 * NO_DATA for a missing code. valueOf(double) resolves a code by exact comparison. A separate
 * branch maps NaN to NO_DATA, and any other unmatched code is logged and yields null. randomValue
 * draws uniformly from all constants via one shared Random. Codes 1901 to 1912 sit beside
 * three-digit codes, so values are not contiguous and ordinals do not match codes.
 */
package valsavik.data;

import valsavik.common.LogExceptionHandler;

import java.util.Random;

import org.apache.log4j.Logger;

/**
 * Land cover classes and their numeric codes.
 *
 */
public enum CLCover
    {
    /**
     * Every constant, NO_DATA included, passes a description, so only the two-argument constructor
     * is used by the declarations.
     */
    TOWN_CENTRE                                                      (1901, "Add a description"),
    NINETEENTH_CENTURY_TENEMENT                                      (1902, "Add a description"),
    PREFAB_MULTI_STOREY                                              (1903, "Add a description"),
    MULTI_STOREY_HOUSING                                             (1904, "Add a description"),
    SINGLE_HOUSE__VILLA                                              (1905, "Add a description"),
    PARK                                                             (1906, "Add a description"),
    URBAN_FOREST                                                     (1907, "Add a description"),
    SPORTS_FIELD                                                     (1908, "Add a description"),
    ALLOTMENT                                                        (1909, "Add a description"),
    HOSPITAL                                                         (1910, "Add a description"),
    SCHOOL                                                           (1911, "Add a description"),
    OTHER_MUNICIPAL_BUILDINGS                                        (1912, "Add a description"),

    // copied CORINE land cover classes:
    CONTINUOUS_URBAN_FABRIC                                         ( 111,  "Add a description"),
    DISCONTINUOUS_URBAN_FABRIC                                      ( 112,  "Add a description"),
    INDUSTRIAL_OR_COMMERCIAL_UNITS                                  ( 121,  "Add a description"),
    ROAD_AND_RAIL_NETWORKS_AND_ASSOCIATED_LAND                     ( 122,  "Add a description"),
    PORT_AREAS                                                      ( 123,  "Add a description"),
    AIRPORTS                                                        ( 124,  "Add a description"),
    MINERAL_EXTRACTION_SITES                                        ( 131,  "Add a description"),
    DUMP_SITES                                                      ( 132,  "Add a description"),
    CONSTRUCTION_SITES                                              ( 133,  "Add a description"),
    GREEN_URBAN_AREAS                                               ( 141,  "Add a description"),
    SPORT_AND_LEISURE_FACILITIES                                    ( 142,  "Add a description"),
    NONIRRIGATED_ARABLE_LAND                                        ( 211,  "Add a description"),
    PERMANENTLY_IRRIGATED_LAND                                      ( 212,  "Add a description"),
    RICE_FIELDS                                                     ( 213,  "Add a description"),
    VINEYARDS                                                       ( 221,  "Add a description"),
    FRUIT_TREES_AND_BERRY_PLANTATIONS                               ( 222,  "Add a description"),
    OLIVE_GROVES                                                    ( 223,  "Add a description"),
    PASTURES                                                        ( 231,  "Add a description"),
    ANNUAL_CROPS_ASSOCIATED_WITH_PERMANENT_CROPS                    ( 241,  "Add a description"),
    COMPLEX_CULTIVATION_PATTERNS                                    ( 242,  "Add a description"),
    LAND_PRINCIPALLY_OCCUPIED_BY_AGRICULTURE                        ( 243,  "Add a description"),
    AGROFORESTRY_AREAS                                              ( 244,  "Add a description"),
    BROADLEAVED_FOREST                                              ( 311,  "Add a description"),
    CONIFEROUS_FOREST                                               ( 312,  "Add a description"),
    MIXED_FOREST                                                    ( 313,  "Add a description"),
    NATURAL_GRASSLANDS                                              ( 321,  "Add a description"),
    MOORS_AND_HEATHLAND                                             ( 322,  "Add a description"),
    SCLEROPHYLLOUS_VEGETATION                                       ( 323,  "Add a description"),
    TRANSITIONAL_WOODLANDSHRUB                                      ( 324,  "Add a description"),
    BEACHES_DUNES_SANDS                                             ( 331,  "Add a description"),
    BARE_ROCKS                                                      ( 332,  "Add a description"),
    SPARSELY_VEGETATED_AREAS                                        ( 333,  "Add a description"),
    BURNT_AREAS                                                     ( 334,  "Add a description"),
    GLACIERS_AND_PERPETUAL_SNOW                                     ( 335,  "Add a description"),
    INLAND_MARSHES                                                  ( 411,  "Add a description"),
    PEAT_BOGS                                                       ( 412,  "Add a description"),
    SALT_MARSHES                                                    ( 421,  "Add a description"),
    SALINES                                                         ( 422,  "Add a description"),
    INTERTIDAL_FLATS                                                ( 423,  "Add a description"),
    WATER_COURSES                                                   ( 511,  "Add a description"),
    WATER_BODIES                                                    ( 512,  "Add a description"),
    COASTAL_LAGOONS                                                 ( 521,  "Add a description"),
    ESTUARIES                                                       ( 522,  "Add a description"),
    SEA_AND_OCEAN                                                   ( 523,  "Add a description"),
    /**
     * NaN marks missing data; because NaN never equals itself, the lookup loop cannot find this
     * constant, and valueOf handles it separately.
     */
    NO_DATA                                                         (Double.NaN,  "No data for patch");

    /**
     * Static fields of an enum are set after all constants are built, so constructors must not use
     * log or random; here log serves only main.
     */
    private static final Logger log = Logger.getLogger(CLCover.class);

    /**
     * Code used by valueOf for lookup; it is held as a double so NaN can mark missing data.
     */
    private double value;

    private String description;

    /**
     * One unseeded generator is shared by all callers, so random picks differ between runs.
     */
    private static Random random = new Random();

    public final double value()
        {
        return this.value;
        }

    /**
     * Example: valueOf(112) returns DISCONTINUOUS_URBAN_FABRIC, while valueOf(112.5) matches
     * nothing, is logged and returns null, since no rounding or truncation is applied.
     */
    public static final CLCover valueOf(double value)
        {
        for (CLCover c : CLCover.values())
            {
            // Exact double equality works for these whole-number codes, which a double represents
            // exactly; if two constants ever shared a code, the one declared first would be
            // returned.
            if (c.value == value)
                return c;
            }

        // Reached only after the loop fails; it maps any NaN argument to NO_DATA without logging.
        if (Double.isNaN(value))
            return CLCover.NO_DATA;

        // The exception is thrown and caught immediately solely to log it with a stack trace;
        // callers receive null and must check for it.
        try
            {
            throw new IllegalArgumentException("No constant (LU value) defined for code " + value);
            }
        catch (Throwable e)
            {
            LogExceptionHandler.handleException(CLCover.class, e);
            }
        return null;
        }

    /**
     * @return a random landuse from the enum
     */
    public final static CLCover randomValue()
        {
        // values() returns a fresh copy on each call, and NO_DATA is included, so it can be drawn
        // like any other class.
        final CLCover[] values = CLCover.values();
        // nextInt(length) yields an index from 0 to length minus 1, giving each constant an equal
        // chance.
        return values[random.nextInt(values.length)];
        }

    /**
     * No declared constant uses this constructor; it would leave description null.
     */
    CLCover()
        {
        this.value = Double.NaN;
        }

    /**
     * No declared constant uses this constructor.
     */
    CLCover(double value)
        {
        this.value = value;
        this.description = "No description yet.";
        }

    CLCover(double value, String description)
        {
        this.value = value;
        this.description = description;
        }

    public static void main(String[] args)
        {
        // Logs NaN for NO_DATA's code, then the NO_DATA constant returned by the NaN branch of
        // valueOf, then every constant with its code.
        log.info(CLCover.NO_DATA.value());
        log.info(CLCover.valueOf(Double.NaN));

        for (CLCover clc : CLCover.values() )
            {
            log.info("CLC for " + clc + " is " +clc.value());
            }
        }
    }
