/*
 * Builds mock grid layers, grid-point maps, multimaps and key-to-value tables for unit tests,
 * filled either with one given value or with random values. The enum singleton reads the area
 * dimensions from the configuration when it is created and initialises Repast's RandomHelper;
 * these dimensions are the default grid size wherever a caller passes none. The nested A*
 * factories first produce a per-cell collection through the fill overloads, then hand it to
 * requestFullLayer, requestMapToGridPoint or requestMultimapToGridPoint, which place the values
 * row by row on the grid. The table helpers map each key either to one shared value or to a
 * freshly drawn random value chosen by a Clazzes constant. The print helpers only log structures
 * at debug level.
 */
package valsavik.common;

import valsavik.data.Businesstypes;
import valsavik.data.CLCover;
import valsavik.data.Householdtypes;
import valsavik.data.Issuetypes;
import valsavik.mainctrl.config.ConfManager;
import valsavik.mainctrl.config.MiscConf;
import valsavik.types.AbstractBoundedFloat;
import valsavik.types.AbstractBoundedInteger;
import valsavik.types.IBusinesstypesAllCells;
import valsavik.types.ICLCoversAllCells;
import valsavik.types.IHouseholdNumber;
import valsavik.types.IHouseholdNumberPerTypeAllCells;
import valsavik.types.INumber;
import valsavik.types.IPressure;
import valsavik.types.IPriceIndex;
import valsavik.types.IProposalsSet;
import valsavik.types.ISatisfaction;
import valsavik.types.ISatisfactionForXTable;
import valsavik.types.ISatisfactionPerIssueOfAgentAllCells;
import valsavik.types.ISpace;
import valsavik.types.ISupply;
import valsavik.types.impl.AbstractAllCells;
import valsavik.types.impl.BooleanAllCells;
import valsavik.types.impl.BusinesstypesAllCells;
import valsavik.types.impl.CLCoverAllCells;
import valsavik.types.impl.CLCoverSomeCells;
import valsavik.types.impl.CLCoversAllCells;
import valsavik.types.impl.FloorSpaceAllCells;
import valsavik.types.impl.HouseholdNumber;
import valsavik.types.impl.HouseholdNumberAllCells;
import valsavik.types.impl.HouseholdNumberPerTypeAllCells;
import valsavik.types.impl.LandPriceIndexAllCells;
import valsavik.types.impl.Pressure;
import valsavik.types.impl.PriceIndex;
import valsavik.types.impl.ProposalsSet;
import valsavik.types.impl.Satisfaction;
import valsavik.types.impl.SatisfactionForXTable;
import valsavik.types.impl.SatisfactionPerIssueOfAgentAllCells;
import valsavik.types.impl.Space;
import valsavik.types.impl.Supply;
import valsavik.types.impl.SupplyAllCells;

import com.google.common.annotations.VisibleForTesting;
import com.google.common.collect.Multimap;
import com.moseph.gis.raster.Raster;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.junit.Assert;

import repast.simphony.random.RandomHelper;
import repast.simphony.space.grid.CellAccessor;
import repast.simphony.space.grid.GridPoint;
import repast.simphony.space.grid.SingleOccupancyCellAccessor;
import repast.simphony.space.grid.StickyBorders;
import repast.simphony.valueLayer.GridValueLayer;
import repast.simphony.valueLayer.ValueLayer;

/**
 * A factory that holds mock methods to generate dumb Collections and Maps of specified regular type and size for
 * unit testing.
 */
public enum CellDumbMock {

    /**
     * Single instance. Creating it reads areaDims and calls RandomHelper.init(); this happens on
     * the first use of the enum, before any static helper that reads INSTANCE.areaDims can get a
     * value.
     */
    INSTANCE;

    /**
     * Read once from the MiscConf area parameters when the singleton is built. The placement loops
     * treat index 0 as the width (count of x values) and index 1 as the height (count of y
     * values). Every helper that gets null dimensions, and the enum and Boolean fills that get
     * empty or null ones, fall back to this array.
     */
    private int[] areaDims = ConfManager.MISCCONF.getConfig(MiscConf.class).areaParameters.getDims();

    /**
     * Used at trace level by requestMap and at debug level by the print helpers and
     * requestFullValueLayer.
     */
    private static final Logger log = Logger.getLogger(CellDumbMock.class);

    /**
     * RandomHelper.nextIntFromTo includes both ends, so subtracting one from 'to' makes the upper
     * bound exclusive. For example, (0, 3) yields 0, 1 or 2. Callers that want 1..SIZE inclusive
     * therefore pass SIZE + 1.
     */
    public static int nextIntFromTo(int from, int to) {
        return RandomHelper.nextIntFromTo(from, to - 1);
    }

    /**
     * Draws between fromI and Integer.MAX_VALUE, both inclusive. The Math.max keeps the result at
     * least fromI.
     */
    public static int nextIntFrom(int fromI) {
        return Math.max(fromI, RandomHelper.nextIntFromTo(fromI, Integer.MAX_VALUE));
    }

    /**
     * Adds the same object reference once per cell, where the cell count is the product of all
     * dimensions from reduceNA with MULT. For example, {3, 4} gives 12 references to one table, so
     * a change to that table shows up in every entry. A non-varargs call with a single non-enum
     * value, such as fill(areaDims, value) in the AllCells factories, resolves to this overload.
     */
    public static <T> Collection<T> fill(int[] dimensions, T table) {
        List<T> pressures = new ArrayList<>();
        int cells = TypesArith.reduceNA(TypesArith.OP.MULT, dimensions);
        for(int i = 0; i < cells; i++) {
            Assert.assertTrue(pressures.add(table));
        }
        return pressures;
    }

    /**
     * Returns one uniformly random constant of eclazz per cell. The cell count is the product of
     * the dimensions, starting from 1, so an empty dimensions array yields a single entry.
     */
    static private <E extends Enum<E>> Collection<E> fill(int[] dimensions, Class<E> eclazz) {
        final int SIZE = EnumSet.allOf(eclazz).size();
        Iterator<E> eite = EnumSet.allOf(eclazz).iterator();
        int enumOrdinal = nextIntFromTo(1, SIZE);
        Collection<E> ecoll = new ArrayList<>();
        int cells = 1;
        for(int dim : dimensions) {
            cells *= dim;
        }
        for(int i = 0; i < cells; i++) {
            // select enum randomly: 1 to SIZE, as the upper bound is exclusive
            enumOrdinal = nextIntFromTo(1, SIZE + 1);
            // A fresh iterator is needed for each cell because the previous one has already been
            // advanced. EnumSet iterates in declaration order, so stepping enumOrdinal times lands
            // on the constant at that position. For example, a draw of 3 gives the third declared
            // constant, whose ordinal is 2.
            eite = EnumSet.allOf(eclazz).iterator();
            E e = null;
            while(enumOrdinal-- > 0) {
                e = eite.next();
            }
            Assert.assertTrue(ecoll.add(e));
        }
        return ecoll;
    }

    /**
     * Draws one random constant per given point, in point order, in the same way as the
     * dimension-based overload. The points only set how many entries there are, and no points give
     * an empty collection. ACLCoverSomeCells pairs the result back with the same points.
     */
    @SuppressWarnings("unused")
    static private <E extends Enum<E>> Collection<E> fill(Class<E> eclazz, GridPoint... points) {
        final int SIZE = EnumSet.allOf(eclazz).size();
        Iterator<E> eite = EnumSet.allOf(eclazz).iterator();
        int enumOrdinal = nextIntFromTo(1, SIZE);
        Collection<E> ecoll = new ArrayList<>();
        for(GridPoint g : points) {
            // select enum randomly: 1 to SIZE, as the upper bound is exclusive
            enumOrdinal = nextIntFromTo(1, SIZE + 1);
            eite = EnumSet.allOf(eclazz).iterator();
            E e = null;
            while(enumOrdinal-- > 0) {
                e = eite.next();
            }
            Assert.assertTrue(ecoll.add(e));
        }
        return ecoll;
    }

    /**
     * With a non-empty array, the same array instance is added once per cell, so all cells share
     * it. For example, a 2x2 area with {A, B} gives four references to one array. With an empty
     * array, randomize builds a new random subset for each cell instead.
     */
    static private <E extends Enum<E>> Collection<E[]> fill(int[] dimensions, E [] earr) {
        Collection<E[]> earrcoll = new ArrayList<>();
        int cells = 1;
        for(int dim : dimensions) {
            cells *= dim;
        }
        for(int i = 0; i < cells; i++) {
            Assert.assertTrue(earrcoll.add(0 != earr.length ? earr : randomize(earr)));
        }
        return earrcoll;
    }

    /**
     * The given constant only fixes the enum type: each cell gets an independently drawn constant
     * of that enum, which need not be e. Empty dimensions fall back to areaDims.
     */
    @SuppressWarnings("unchecked")
    static private <E extends Enum<E>> Collection<E> fill(int[] dimensions, E e) {
        Collection<E> ecoll = new ArrayList<>();
        int cells = 1;
        for(int dim : 0 != dimensions.length ? dimensions : INSTANCE.areaDims) {
            cells *= dim;
        }
        for(int i = 0; i < cells; i++) {
            Assert.assertTrue(ecoll.add(randomize(e)));
        }
        return ecoll;
    }

    /**
     * Adds the same constant once per point. No points give an empty collection.
     */
    static private <E extends Enum<E>> Collection<E> fill(E e, GridPoint... points) {
        Collection<E> ecoll = new ArrayList<>();
        for(GridPoint p: points) {
            Assert.assertTrue(ecoll.add(e));
        }
        return ecoll;
    }

    /**
     * The generation case is chosen from the simple name of the array's component type. For
     * example, new ISpace[0] gives "ISpace" and so Clazzes.ISpace. A name that matches no Clazzes
     * constant makes valueOf throw IllegalArgumentException. A matching constant with no case
     * below, such as IPressure, adds nothing and returns an empty collection. If f has an element,
     * f[0] is repeated in every cell; otherwise each cell gets its own random value.
     */
    @SuppressWarnings("unchecked")
    static private <T> Collection<T> fill(int[] dimensions, final T... f) {
        Collection<T> values = new ArrayList<>();
        int cells = 1;
        for(int dim : dimensions) {
            cells *= dim;
        }
        switch(Clazzes.valueOf(f.getClass().isArray() ? f.getClass().getComponentType().getSimpleName()
                : f.getClass().getSimpleName())) {
            case ISpace:
                for(int i = 0; i < cells; i++) {
                    // Passing MAX + 1 makes the draw span MIN..MAX inclusive, as whole numbers. If
                    // MIN were 0 and MAX 10, cells would hold 0 through 10. The same pattern is
                    // used for HouseholdNumber, PriceIndex and Supply below.
                    Assert.assertTrue(values.add(f.length > 0 ? f[0] : (T)new Space(
                            nextIntFromTo(Space.MIN.intValue(), Space.MAX.intValue() + 1))));
                }
              break;
            case IHouseholdNumber:
                for(int i = 0; i < cells; i++) {
                    Assert.assertTrue(values.add(f.length > 0 ? f[0] : (T)new HouseholdNumber(
                                nextIntFromTo(HouseholdNumber.MIN.intValue(), HouseholdNumber.MAX.intValue() + 1))
                    ));
                }
                break;
            case IPriceIndex:
                for(int i = 0; i < cells; i++) {
                    Assert.assertTrue(values.add(f.length > 0 ? f[0] : (T)new PriceIndex(
                            nextIntFromTo(PriceIndex.MIN.intValue(), PriceIndex.MAX.intValue() + 1))));
                }
                break;
            case ISupply:
                for(int i = 0; i < cells; i++) {
                    Assert.assertTrue(values.add(f.length > 0 ? f[0] : (T)new Supply(nextIntFromTo(Supply.MIN.intValue(),
                            Supply.MAX.intValue() + 1))));
                }
                break;
            case Boolean:
                for(int i = 0; i < cells; i++) {
                    // An odd random int gives true and an even one gives false. A negative odd
                    // value has remainder -1, which is also non-zero, so it gives true as well.
                    Assert.assertTrue(values.add(f.length > 0 ? f[0] : (T)Boolean.valueOf(RandomHelper.nextInt() % 2 != 0)));
                }
                break;
        }
        return values;
    }

    /**
     * Unlike the enum fills, only a null dimensions array falls back to areaDims. bool[0], if
     * given, fills every cell; otherwise each cell is random. The final assertion checks that
     * exactly one value was produced per cell.
     */
    private static Collection<Boolean> fill(int[] dimensions, boolean... bool) {
        List<Boolean> booleans = new ArrayList<>();
        int cells = 1;
        for(int dim : null != dimensions ? dimensions : INSTANCE.areaDims) {
            cells *= dim;
        }
        for(int i = 0; i < cells; i++) {
            Assert.assertTrue(booleans.add(bool.length > 0 ? bool[0] : randomize()));
        }
        Assert.assertEquals(cells, booleans.toArray().length);
        return booleans;
    }

    /**
     * Builds a random non-empty subset of the array's enum. A count from 1 to ENUMCOUNT is drawn,
     * that many constants are picked with replacement, and the HashSet drops the repeats. For
     * example, with four constants, a count of 3 that draws A, C, A gives {A, C}. The array order
     * is the HashSet's iteration order. Callers pass an empty array, so toArray allocates a new
     * array of the set's size with the same component type.
     */
    @SuppressWarnings("unchecked")
    private static <E extends Enum<E>> E[] randomize(E[] enumarray) {
        Class<E> enumType = (Class<E>) enumarray.getClass().getComponentType();
        final int ENUMCOUNT = EnumSet.allOf(enumType).size();
        List<E> enumList = new ArrayList<E>();
        ListIterator<E> iterableOnEnumList = enumList.listIterator();
        for(int i = 1, count = nextIntFromTo(1, ENUMCOUNT + 1); i <= count; i++) {
            // The constants array is rebuilt on each draw, typed by enumarray's component type.
            // The index is 0..ENUMCOUNT-1.
            iterableOnEnumList.add(EnumSet.allOf(enumType).toArray(enumarray)[nextIntFromTo(0, ENUMCOUNT)]);
        }
        Set<E> shuffledEnumList = new HashSet<>();
        shuffledEnumList.addAll(enumList);
        return shuffledEnumList.toArray(enumarray);
    }

    /**
     * Returns the very list it receives; no ordering is applied.
     */
    static List<GridPoint> sort(List<GridPoint> gplist) {
        return gplist;
    }

    /**
     * Picks index 0..SIZE-1 from the constants of e's runtime class.
     */
    @SuppressWarnings("unchecked")
    static <E extends Enum<E>> E randomize(E e) {
        final int SIZE = e.getClass().getEnumConstants().length;
        return ((E[])e.getClass().getEnumConstants())[nextIntFromTo(0, SIZE)];
    }

    static boolean randomize() {
        return (RandomHelper.nextInt() % 2 != 0);
    }

    /**
     * The sign comes from the parity of a RandomHelper int. The magnitude comes from
     * Math.random(), in [0, 1), which is a generator separate from RandomHelper. The result lies
     * in (-1, 1).
     */
    static Double randomizeMinus1t1() {
        return 0 == RandomHelper.nextInt() % 2 ? Math.random() : -Math.random();
    }

    /**
     * Runs once, when INSTANCE is created. The areaDims field initialiser has already run by the
     * time this body executes.
     */
    CellDumbMock() {
        RandomHelper.init();
    }

    /**
     * Each static helper creates a throwaway factory and casts the result to BooleanAllCells. The
     * cast holds because every instance method returns the BooleanAllCells layer it built.
     */
    public static class ABooleanAllCells implements AnAllCells<Boolean> {

        public static BooleanAllCells requestBooleanAllCells(String layerName) {
            return (BooleanAllCells)new ABooleanAllCells().requestAllCells(layerName);
        }

        public static BooleanAllCells requestBooleanAllCells(String layerName, Boolean bool) {
            return (BooleanAllCells)new ABooleanAllCells().requestAllCells(layerName, bool);
        }

        public static BooleanAllCells requestBooleanAllCells(Collection<Boolean> booleans, String layerName) {
            return (BooleanAllCells)new ABooleanAllCells().requestAllCells(booleans, layerName);
        }

        public static BooleanAllCells requestBooleanAllCells(Map<GridPoint, Boolean> booleans, String layerName) {
            return (BooleanAllCells)new ABooleanAllCells().requestAllCells(booleans, layerName);
        }

        public static BooleanAllCells requestBooleanAllCells(Raster booleans, String layerName) {
            return (BooleanAllCells)new ABooleanAllCells().requestAllCells(booleans, layerName);
        }

        @Override
        public AbstractAllCells<Boolean> requestAllCells(String layerName) {
            // The empty Boolean array selects the varargs fill with no preset value, so each cell
            // gets its own random Boolean; Clazzes.Boolean is chosen from the component type name.
            return requestAllCells(fill(INSTANCE.areaDims, new Boolean[0]), layerName);
        }

        @Override
        public AbstractAllCells<Boolean> requestAllCells(String layerName, Boolean value) {
            // A single Boolean resolves to fill(int[], T), so every cell holds the given value.
            return requestAllCells(fill(INSTANCE.areaDims, value), layerName);
        }

        @Override
        public AbstractAllCells<Boolean> requestAllCells(Collection<Boolean> values, String layerName) {
            // The layer is sized from areaDims because null dimensions are passed. Values are
            // placed row by row; extra values are ignored and missing ones become null.
            return requestFullLayer(values, new BooleanAllCells(getDefaultGVLayer(layerName, null)));
        }

        @Override
        public AbstractAllCells<Boolean> requestAllCells(Map<GridPoint, Boolean> values, String layerName) {
            // Only the points present in the map are set; all other cells keep the default value
            // of the underlying grid layer.
            return requestFullLayer(values, new BooleanAllCells(getDefaultGVLayer(layerName, null)));
        }

        @Override
        public AbstractAllCells<Boolean> requestAllCells(Raster values, String layerName) {
            // Each raster row becomes the first index of the layer, and each column the second.
            return requestFullLayer(values, new BooleanAllCells(getDefaultGVLayer(layerName, null)));
        }

    } // ABooleanAllCells

    /**
     * Same layout as ABooleanAllCells, but for CLCover. The random variant draws one constant per
     * cell.
     */
    public static class ACLCoverAllCells implements AnAllCells<CLCover> {

        public static CLCoverAllCells requestCLCoverAllCells(String layerName) {
            return (CLCoverAllCells)new ACLCoverAllCells().requestAllCells(layerName);
        }

        public static CLCoverAllCells requestCLCoverAllCells(String layerName, CLCover clc) {
            return (CLCoverAllCells)new ACLCoverAllCells().requestAllCells(layerName, clc);
        }

        public static CLCoverAllCells requestCLCoverAllCells(String layerName, double clc) {
            // The double is turned into a constant by CLCover.valueOf(double) before the layer is
            // filled.
            return (CLCoverAllCells)new ACLCoverAllCells().requestAllCells(layerName, CLCover.valueOf(clc));
        }

        public static CLCoverAllCells requestCLCoverAllCells(String layerName, String clc) {
            // Uses the enum's name lookup, which throws IllegalArgumentException for a name that
            // is not a constant.
            return (CLCoverAllCells)new ACLCoverAllCells().requestAllCells(layerName, CLCover.valueOf(clc));
        }

        public static CLCoverAllCells requestCLCoverAllCells(Collection<CLCover> clCovers, String layerName) {
            return (CLCoverAllCells)new ACLCoverAllCells().requestAllCells(clCovers, layerName);
        }

        public static CLCoverAllCells requestCLCoverAllCells(Map<GridPoint, CLCover> clCovers, String layerName) {
            return (CLCoverAllCells)new ACLCoverAllCells().requestAllCells(clCovers, layerName);
        }

        public static CLCoverAllCells requestCLCoverAllCells(Raster clCovers, String layerName) {
            return (CLCoverAllCells)new ACLCoverAllCells().requestAllCells(clCovers, layerName);
        }

        @Override
        public AbstractAllCells<CLCover> requestAllCells(String layerName) {
            // Passing the Class selects the enum-class fill, so each cell gets a uniformly random
            // constant.
            return requestAllCells(fill(INSTANCE.areaDims, CLCover.class), layerName);
        }

        @Override
        public AbstractAllCells<CLCover> requestAllCells(String layerName, CLCover value) {
            // The given value is repeated in every cell of the area; fill(dimensions, value) would
            // pick the enum overload, which draws a random constant per cell.
            return requestAllCells(Collections.nCopies(TypesArith.reduceNA(TypesArith.OP.MULT, INSTANCE.areaDims), value),
                    layerName);
        }

        @Override
        public AbstractAllCells<CLCover> requestAllCells(Collection<CLCover> values, String layerName) {
            return requestFullLayer(values, new CLCoverAllCells(getDefaultGVLayer(layerName, null)));
        }

        @Override
        public AbstractAllCells<CLCover> requestAllCells(Map<GridPoint, CLCover> values, String layerName) {
            return requestFullLayer(values, new CLCoverAllCells(getDefaultGVLayer(layerName, null)));
        }

        @Override
        public AbstractAllCells<CLCover> requestAllCells(Raster values, String layerName) {
            return requestFullLayer(values, new CLCoverAllCells(getDefaultGVLayer(layerName, null)));
        }

    } // ACLCoverAllCells

    /**
     * Builds a multimap in which each grid point holds several business types.
     */
    public static class ABusinesstypesAllCells {

        public static IBusinesstypesAllCells requestBusinesstypesAllCells(Businesstypes[] businesstypes) {
            // A non-empty array is shared by every cell, while an empty array gives each cell its
            // own random subset. The result is then spread over the grid by the collection
            // overload below.
            return requestBusinesstypesAllCells(fill(INSTANCE.areaDims, businesstypes));
        }

        public static IBusinesstypesAllCells requestBusinesstypesAllCells(Collection<Businesstypes[]> businesstypes) {
            // Arrays are assigned row by row over areaDims, and every element of a cell's array is
            // stored under that cell's point. If there are fewer arrays than cells, the trailing
            // points have no entries.
            return requestMultimapToGridPoint(businesstypes, new BusinesstypesAllCells(), INSTANCE.areaDims);
        }

    } // ABusinesstypesAllCells

    /**
     * Same scheme as ABusinesstypesAllCells, applied to CLCover arrays.
     */
    public static class ACLCoversAllCells {

        public static ICLCoversAllCells requestCLCoversAllCells(CLCover[] clCovers) {
            return requestCLCoversAllCells(fill(INSTANCE.areaDims, clCovers));
        }

        public static ICLCoversAllCells requestCLCoversAllCells(Collection<CLCover[]> clCovers) {
            return requestMultimapToGridPoint(clCovers, new CLCoversAllCells(), INSTANCE.areaDims);
        }

    } // ACLCoversAllCells

    public static class ACLCoverSomeCells {
        // a map of gridpoints, where a CLCover is assigned to.

        public static Map<GridPoint, CLCover> requestCLCoverSomeCells(GridPoint... points) {
            // Draws one random constant per point and pairs it with the points in the same order.
            // If a point is repeated, the map keeps the constant paired with its last occurrence.
            return requestCLCoverSomeCells(fill(CLCover.class, points), points);
        }

        public static Map<GridPoint, CLCover> requestCLCoverSomeCells(Collection<CLCover> clCover, GridPoint... points) {
            // Values are paired with the points by position. When the collection runs out, the
            // remaining points are mapped to null.
            return requestMapFromCollection(clCover, new CLCoverSomeCells(new HashMap<GridPoint, CLCover>()), points);
        }

    } // ACLCoverSomeCells


    /**
     * Same layout as ABooleanAllCells for floor space. The random variant draws whole-number Space
     * values between Space.MIN and Space.MAX.
     */
    public static class AFloorSpaceAllCells implements AnAllCells<ISpace> {

        public static FloorSpaceAllCells requestFloorSpaceAllCells(String layerName) {
            return (FloorSpaceAllCells)new AFloorSpaceAllCells().requestAllCells(layerName);
        }

        public static FloorSpaceAllCells requestFloorSpaceAllCells(String layerName, ISpace space) {
            return (FloorSpaceAllCells)new AFloorSpaceAllCells().requestAllCells(layerName, space);
        }

        public static FloorSpaceAllCells requestFloorSpaceAllCells(String layerName, int space) {
            // The int is wrapped in a single Space instance, which then fills every cell.
            return (FloorSpaceAllCells)new AFloorSpaceAllCells().requestAllCells(layerName, new Space(space));
        }

        public static FloorSpaceAllCells requestFloorSpaceAllCells(Collection<ISpace> spaces, String layerName) {
            return (FloorSpaceAllCells)new AFloorSpaceAllCells().requestAllCells(spaces, layerName);
        }

        public static FloorSpaceAllCells requestFloorSpaceAllCells(Map<GridPoint, ISpace> spaces, String layerName) {
            return (FloorSpaceAllCells)new AFloorSpaceAllCells().requestAllCells(spaces, layerName);
        }

        public static FloorSpaceAllCells requestFloorSpaceAllCells(Raster spaces, String layerName) {
            return (FloorSpaceAllCells)new AFloorSpaceAllCells().requestAllCells(spaces, layerName);
        }

        @Override
        public AbstractAllCells<ISpace> requestAllCells(String layerName) {
            // The empty ISpace array routes to the varargs fill's ISpace case, which creates a new
            // random Space for each cell.
            return requestAllCells(fill(INSTANCE.areaDims, new ISpace[0]), layerName);
        }

        @Override
        public AbstractAllCells<ISpace> requestAllCells(String layerName, ISpace value) {
            return requestAllCells(fill(INSTANCE.areaDims, value), layerName);
        }

        @Override
        public AbstractAllCells<ISpace> requestAllCells(Collection<ISpace> values, String layerName) {
            return requestFullLayer(values, new FloorSpaceAllCells(getDefaultGVLayer(layerName, null)));
        }

        @Override
        public AbstractAllCells<ISpace> requestAllCells(Map<GridPoint, ISpace> values, String layerName) {
            return requestFullLayer(values, new FloorSpaceAllCells(getDefaultGVLayer(layerName, null)));
        }

        @Override
        public AbstractAllCells<ISpace> requestAllCells(Raster values, String layerName) {
            return requestFullLayer(values, new FloorSpaceAllCells(getDefaultGVLayer(layerName, null)));
        }

    } // AFloorSpaceAllCells

    /**
     * Same layout as ABooleanAllCells for household numbers. The random variant draws whole
     * numbers between HouseholdNumber.MIN and HouseholdNumber.MAX.
     */
    public static class AHouseholdNumberAllCells implements AnAllCells<IHouseholdNumber> {

        public static HouseholdNumberAllCells requestHouseholdNumberAllCells(String layerName) {
            return (HouseholdNumberAllCells)new AHouseholdNumberAllCells().requestAllCells(layerName);
        }

        public static HouseholdNumberAllCells requestHouseholdNumberAllCells(String layerName, IHouseholdNumber number) {
            return (HouseholdNumberAllCells)new AHouseholdNumberAllCells().requestAllCells(layerName, number);
        }

        public static HouseholdNumberAllCells requestHouseholdNumberAllCells(String layerName, int number) {
            // The int is wrapped once, and every cell refers to that single HouseholdNumber.
            return (HouseholdNumberAllCells)new AHouseholdNumberAllCells().requestAllCells(layerName,
                    new HouseholdNumber(number));
        }

        public static HouseholdNumberAllCells requestHouseholdNumberAllCells(Collection<IHouseholdNumber> householdNumbers,
                                                                             String layerName) {
            return (HouseholdNumberAllCells)new AHouseholdNumberAllCells().requestAllCells(householdNumbers, layerName);
        }

        public static HouseholdNumberAllCells requestHouseholdNumberAllCells(Map<GridPoint, IHouseholdNumber> householdNumbers,
                                                                             String layerName) {
            return (HouseholdNumberAllCells)new AHouseholdNumberAllCells().requestAllCells(householdNumbers, layerName);
        }

        public static HouseholdNumberAllCells requestHouseholdNumberAllCells(Raster householdNumbers,
                                                                             String layerName) {
            return (HouseholdNumberAllCells)new AHouseholdNumberAllCells().requestAllCells(householdNumbers, layerName);
        }

        @Override
        public AbstractAllCells<IHouseholdNumber> requestAllCells(String layerName) {
            return requestAllCells(fill(INSTANCE.areaDims, new IHouseholdNumber[0]), layerName);
        }

        @Override
        public AbstractAllCells<IHouseholdNumber> requestAllCells(String layerName, IHouseholdNumber value) {
            return requestAllCells(fill(INSTANCE.areaDims, value), layerName);
        }

        @Override
        public AbstractAllCells<IHouseholdNumber> requestAllCells(Collection<IHouseholdNumber> values, String layerName) {
            return requestFullLayer(values, new HouseholdNumberAllCells(getDefaultGVLayer(layerName, null)));
        }

        @Override
        public AbstractAllCells<IHouseholdNumber> requestAllCells(Map<GridPoint, IHouseholdNumber> values, String layerName) {
            return requestFullLayer(values, new HouseholdNumberAllCells(getDefaultGVLayer(layerName, null)));
        }

        @Override
        public AbstractAllCells<IHouseholdNumber> requestAllCells(Raster values, String layerName) {
            return requestFullLayer(values, new HouseholdNumberAllCells(getDefaultGVLayer(layerName, null)));
        }

    } // AHouseholdNumberAllCells

    /**
     * Same layout as ABooleanAllCells for supply. The random variant draws whole numbers between
     * Supply.MIN and Supply.MAX, even though the type accepts a float.
     */
    public static class ASupplyAllCells implements AnAllCells<ISupply> {

        public static SupplyAllCells requestSupplyAllCells(String layerName) {
            return (SupplyAllCells)new ASupplyAllCells().requestAllCells(layerName);
        }

        public static SupplyAllCells requestSupplyAllCells(String layerName, ISupply supply) {
            return (SupplyAllCells)new ASupplyAllCells().requestAllCells(layerName, supply);
        }

        public static SupplyAllCells requestSupplyAllCells(String layerName, float supply) {
            return (SupplyAllCells)new ASupplyAllCells().requestAllCells(layerName,
                    new Supply(supply));
        }

        public static SupplyAllCells requestSupplyAllCells(Collection<ISupply> supplies, String layerName) {
            return (SupplyAllCells)new ASupplyAllCells().requestAllCells(supplies, layerName);
        }

        public static SupplyAllCells requestSupplyAllCells(Map<GridPoint, ISupply> supplies, String layerName) {
            return (SupplyAllCells)new ASupplyAllCells().requestAllCells(supplies, layerName);
        }

        public static SupplyAllCells requestSupplyAllCells(Raster supplies, String layerName) {
            return (SupplyAllCells)new ASupplyAllCells().requestAllCells(supplies, layerName);
        }

        @Override
        public AbstractAllCells<ISupply> requestAllCells(String layerName) {
            return requestAllCells(fill(INSTANCE.areaDims, new ISupply[0]), layerName);
        }

        @Override
        public AbstractAllCells<ISupply> requestAllCells(String layerName, ISupply value) {
            return requestAllCells(fill(INSTANCE.areaDims, value), layerName);
        }

        @Override
        public AbstractAllCells<ISupply> requestAllCells(Collection<ISupply> values, String layerName) {
            return requestFullLayer(values, new SupplyAllCells(getDefaultGVLayer(layerName, null)));
        }

        @Override
        public AbstractAllCells<ISupply> requestAllCells(Map<GridPoint, ISupply> values, String layerName) {
            return requestFullLayer(values, new SupplyAllCells(getDefaultGVLayer(layerName, null)));
        }

        @Override
        public AbstractAllCells<ISupply> requestAllCells(Raster values, String layerName) {
            return requestFullLayer(values, new SupplyAllCells(getDefaultGVLayer(layerName, null)));
        }

    } // ASupplyAllCells

    /**
     * Same layout as ABooleanAllCells for land price index, except that the Raster path handles
     * NaN cells separately.
     */
    public static class ALandPriceIndexAllCells implements AnAllCells<IPriceIndex> {

        public static LandPriceIndexAllCells requestLandPriceIndexAllCells(String layerName) {
            return (LandPriceIndexAllCells)new ALandPriceIndexAllCells().requestAllCells(layerName);
        }

        public static LandPriceIndexAllCells requestLandPriceIndexAllCells(String layerName, IPriceIndex price) {
            return (LandPriceIndexAllCells)new ALandPriceIndexAllCells().requestAllCells(layerName, price);
        }

        public static LandPriceIndexAllCells requestLandPriceIndexAllCells(String layerName, float price) {
            return (LandPriceIndexAllCells)new ALandPriceIndexAllCells().requestAllCells(layerName,
                    new PriceIndex(price));
        }

        public static LandPriceIndexAllCells requestLandPriceIndexAllCells(Collection<IPriceIndex> priceIndex, String layerName) {
            return (LandPriceIndexAllCells)new ALandPriceIndexAllCells().requestAllCells(priceIndex, layerName);
        }

        public static LandPriceIndexAllCells requestLandPriceIndexAllCells(Map<GridPoint, IPriceIndex> priceIndex, String layerName) {
            return (LandPriceIndexAllCells)new ALandPriceIndexAllCells().requestAllCells(priceIndex, layerName);
        }

        public static LandPriceIndexAllCells requestLandPriceIndexAllCells(Raster priceIndex, String layerName) {
            return (LandPriceIndexAllCells)new ALandPriceIndexAllCells().requestAllCells(priceIndex, layerName);
        }

        @Override
        public AbstractAllCells<IPriceIndex> requestAllCells(String layerName) {
            return requestAllCells(fill(INSTANCE.areaDims, new IPriceIndex[0]), layerName);
        }

        @Override
        public AbstractAllCells<IPriceIndex> requestAllCells(String layerName, IPriceIndex value) {
            return requestAllCells(fill(INSTANCE.areaDims, value), layerName);
        }

        @Override
        public AbstractAllCells<IPriceIndex> requestAllCells(Collection<IPriceIndex> values, String layerName) {
           return requestFullLayer(values, new LandPriceIndexAllCells(getDefaultGVLayer(layerName, null)));
        }

        @Override
        public AbstractAllCells<IPriceIndex> requestAllCells(Map<GridPoint, IPriceIndex> values, String layerName) {
           return requestFullLayer(values, new LandPriceIndexAllCells(getDefaultGVLayer(layerName, null)));
        }

        @Override
        public AbstractAllCells<IPriceIndex> requestAllCells(Raster values, String layerName) {
           // Uses the NODATA overload of requestFullLayer. NaN raster cells receive
           // PriceIndex.getInstance(Double.NaN, true); every other cell value is converted through
           // PriceIndex's getInstance with a false flag.
           return requestFullLayer(values, new LandPriceIndexAllCells(getDefaultGVLayer(layerName, null)),
                   PriceIndex.getInstance(Double.NaN, true));
        }

    } // ALandPriceIndexAllCells

    public static class AHouseholdNumberPerTypeAllCells {

        /**
         * A non-null mapping is added as the same map instance for every cell. A null mapping
         * gives each cell its own map holding every Householdtypes constant.
         */
        private static Collection<Map<Householdtypes, IHouseholdNumber>> fill(Map<Householdtypes, IHouseholdNumber> mapping) {
            Collection<Map<Householdtypes, IHouseholdNumber>> numbers = new ArrayList<>();
            int cells = TypesArith.reduceNA(TypesArith.OP.MULT, INSTANCE.areaDims);
            if (null != mapping) {
                for (int i = 0; i < cells; i++) {
                    Assert.assertTrue(numbers.add(mapping));
                }
            } else {
                for (int i = 0; i < cells; i++) {
                    Map<Householdtypes, IHouseholdNumber> _numbers = new HashMap<>();
                    for (Householdtypes t : Householdtypes.values()) {
                        // Math.round(Math.random() * 500) yields a whole number from 0 to 500. For
                        // example, 0.4991 * 500 = 249.55 rounds to 250.
                        _numbers.put(t, new HouseholdNumber(Math.round(Math.random() * 500)));
                    }
                    Assert.assertTrue(numbers.add(_numbers));
                }
            }
            return numbers;
        }

        public static IHouseholdNumberPerTypeAllCells requestHouseholdNumberPerTypeAllCells() {
            // This resolves to the nested fill(Map), since a method named fill declared in this
            // class hides the outer overloads.
            return requestHouseholdNumberPerTypeAllCells(fill(null));
        }

        public static IHouseholdNumberPerTypeAllCells requestHouseholdNumberPerTypeAllCells(
                                                            Map<Householdtypes, IHouseholdNumber> mapping) {
            return requestHouseholdNumberPerTypeAllCells(fill(mapping));
        }

        public static IHouseholdNumberPerTypeAllCells requestHouseholdNumberPerTypeAllCells(
                                                                Collection<Map<Householdtypes, IHouseholdNumber>> maps) {
            // Maps are assigned to grid points row by row over areaDims. Missing maps become null
            // values.
            return requestMapToGridPoint(maps, new HouseholdNumberPerTypeAllCells(new HashMap<GridPoint, Map<Householdtypes, IHouseholdNumber>>()),
                    INSTANCE.areaDims);
        }

    } // AHouseholdNumberPerTypeAllCells

    public static class APermissionForProposalTable {

        @SuppressWarnings("unchecked")
        public static Map<Map<GridPoint, CLCover>, Boolean> requestPermissionForProposalTable(List<Map<GridPoint, CLCover>> proposals) {
            // A null or empty proposal list falls back to randomProposals(): five random proposals
            // over three default points.
            return (Map<Map<GridPoint, CLCover>, Boolean>)(null != proposals && proposals.size() > 0
                                                             ? requestTForXTable(proposals, Clazzes.Boolean)
                                                             : requestTForXTable(randomProposals(), Clazzes.Boolean));
        }

        public static Map<Map<GridPoint, CLCover>, Boolean> requestPermissionForProposalTable(Boolean bool,
                                                                    List<Map<GridPoint, CLCover>> proposals) {
            // Every proposal is mapped to the same bool. A null or empty list falls back to
            // randomProposals().
            return requestTForXTable(null != proposals && proposals.size() > 0 ? proposals : randomProposals(), bool);
        }

        @SuppressWarnings("unchecked")
        public static Map<Map<GridPoint, CLCover>, Boolean> requestPermissionForProposalTable(
                                                                    Map<Map<GridPoint, CLCover>, Boolean> oldpermissions,
                                                                    boolean... bool) {
            // Only the keys of the old table are kept; its old Boolean values are discarded and
            // replaced.
            List<Map<GridPoint, CLCover>> proposals = new ArrayList<>();
            Iterator<Map<GridPoint, CLCover>> iterator = oldpermissions.keySet().iterator();
            while(iterator.hasNext()) {
                proposals.add(iterator.next());
            }
            // If bool is given, every proposal gets bool[0]; otherwise each gets a random Boolean.
            // An empty old table falls back to randomProposals().
            return null != bool && bool.length > 0 ? requestTForXTable(null != proposals && proposals.size() > 0
                                                       ? proposals : randomProposals(), Boolean.valueOf(bool[0]))
                    : (Map<Map<GridPoint, CLCover>, Boolean>)requestTForXTable(null != proposals && proposals.size() > 0
                                                       ? proposals : randomProposals(), Clazzes.Boolean);
        }

    } // APermissionForProposalTable

    public static class APressureForCLCoverAllCells {

        /**
         * A non-null table is added as the same instance for every cell. Otherwise each cell gets
         * its own map from requestTForXTable, keyed by every CLCover value.
         */
        private static Collection<Map<CLCover, ?>> fill(Map<CLCover, ?> table) {
            List<Map<CLCover, ?>> pressures = new ArrayList<>();
            int cells = TypesArith.reduceNA(TypesArith.OP.MULT, INSTANCE.areaDims);
            if (null != table) {
                for (int i = 0; i < cells; i++) {
                    Assert.assertTrue(pressures.add(table));
                }
            } else {
                for (int i = 0; i < cells; i++) {
                    Assert.assertTrue(pressures.add(requestTForXTable(CLCover.values(), IPressure.class)));
                }
            }
            return pressures;
        }

    } // APressureForCLCoverAllCells

    public static class APressureForCLCoverTable {

        @SuppressWarnings("unchecked")
        public static Map<CLCover, IPressure> requestPressureForCLCoverTable(CLCover... clCovers) {
            // Each given cover gets its own random Pressure in (-1, 1). Repeated covers collapse
            // into one key, and no covers give an empty map.
            return (Map<CLCover, IPressure>)requestTForXTable(clCovers, Clazzes.IPressure);
        }

        public static Map<CLCover, IPressure> requestPressureForCLCoverTable(IPressure pressure, CLCover... clCovers) {
            // The same pressure object is shared by all keys.
            return requestTForXTable(clCovers, pressure);
        }

        public static Map<CLCover, Pressure> requestPressureForCLCoverTable(Float pressure, CLCover... clCovers) {
            // The Float is wrapped once, so all covers share one Pressure instance.
            return requestTForXTable(clCovers, new Pressure(pressure));
        }

    } // APressureForCLCoverTable

    public static class ASatisfactionForIssuesTable {

        @SuppressWarnings("unchecked")
        public static Map<Issuetypes, ISatisfaction> requestSatisfactionForIssuesTable(Issuetypes... issuetypes) {
            // Each issue type gets its own Satisfaction drawn from [0, 1). Repeated issue types
            // collapse into one key.
            return (Map<Issuetypes, ISatisfaction>)requestTForXTable(issuetypes, Clazzes.ISatisfaction);
        }

        public static Map<Issuetypes, ISatisfaction> requestSatisfactionForIssuesTable(ISatisfaction satisfaction,
                                                                                 Issuetypes... issuetypes) {
            return requestTForXTable(issuetypes, satisfaction);
        }

        public static Map<Issuetypes, ISatisfaction> requestSatisfactionForIssuetypesTable(Float satisfaction,
                                                                                 Issuetypes... issuetypes) {
            // The Float is wrapped once and shared by every issue type.
            return requestTForXTable(issuetypes, new Satisfaction(satisfaction));
        }

    } // ASatisfactionForIssuesTable

    public static class APressureForIssuesTable {

        @SuppressWarnings("unchecked")
        public static Map<Issuetypes, IPressure> requestPressureForIssuesTable(Issuetypes... issuetypes) {
            // Each issue type gets its own random Pressure in (-1, 1).
            return (Map<Issuetypes, IPressure>)requestTForXTable(issuetypes, Clazzes.IPressure);
        }

        public static Map<Issuetypes, IPressure> requestPressureForIssuesTable(IPressure pressure, Issuetypes... issuetypes) {
            return requestTForXTable(issuetypes, pressure);
        }

        public static Map<Issuetypes, IPressure> requestPressureForIssuetypesTable(Float pressure, Issuetypes... issuetypes) {
            // The Float is wrapped once and shared by every issue type.
            return requestTForXTable(issuetypes, new Pressure(pressure));
        }

    } // APressureForIssuesTable

    public static class APressureForProposalTable {

        @SuppressWarnings("unchecked")
        public static Map<Map<GridPoint, CLCover>, IPressure> requestPressureForProposalTable(List<Map<GridPoint, CLCover>> proposals) {
            // Each proposal gets its own random Pressure in (-1, 1). A null or empty list falls
            // back to randomProposals(): five proposals over the three default points.
            return (Map<Map<GridPoint, CLCover>, IPressure>)(null != proposals && proposals.size() > 0
                                                             ? requestTForXTable(proposals, Clazzes.IPressure)
                                                             : requestTForXTable(randomProposals(), Clazzes.IPressure));
        }

        public static Map<Map<GridPoint, CLCover>, IPressure> requestPressureForProposalTable(IPressure pressure,
                                                                     List<Map<GridPoint, CLCover>> proposals) {
            // Every proposal shares the given pressure object.
            return requestTForXTable(null != proposals && proposals.size() > 0 ? proposals : randomProposals(), pressure);
        }

        public static Map<Map<GridPoint, CLCover>, Pressure> requestPressureForProposalTable(Float pressure,
                                                                     List<Map<GridPoint, CLCover>> proposals) {
            return requestTForXTable(null != proposals && proposals.size() > 0 ? proposals : randomProposals(),
                    new Pressure(pressure));
        }

    } // APressureForProposalTable

    public static class AProposalsSet {

        /**
         * Draws five random proposals over the three default points. Equal maps collapse in the
         * set, so it holds between one and five proposals.
         */
        public static IProposalsSet requestProposalsSet(int[] dimensions) {
            Set<Map<GridPoint, CLCover>> proposalsSet = new HashSet<>();
            for(Map<GridPoint, CLCover> map : randomProposals()) {
                // A map equal to one already in the set is not added again, so two equal random
                // proposals give one entry.
                proposalsSet.add(map);
            }
            return new ProposalsSet(proposalsSet);
        }

    } // AProposalsSet

    public static class ASatisfactionPerIssueOfAgent {

        /**
         * One map shared by every result that delegate builds; each call to delegate overwrites
         * its values in place.
         */
        static Map<Issuetypes, ISatisfaction> issuemap = new HashMap<>();

        /**
         * First refills the shared issuemap with new random satisfactions in [0, 1). Each cell
         * then gets its own map in which every constant of _enum points to that one issuemap. A
         * later call therefore also changes the values seen through results built earlier. Cells
         * are placed row by row over areaDims.
         */
        private static <E extends Enum<E>> SatisfactionPerIssueOfAgentAllCells<E> delegate(Class<E> _enum) {
            for (Issuetypes issue : Issuetypes.values()) {
                issuemap.put(issue, new Satisfaction(Math.random()));
            }
            Collection<Map<E, Map<Issuetypes, ISatisfaction>>> issues = new ArrayList<>();
            int cells = 1;
            for(int dim : INSTANCE.areaDims) {
                cells *= dim;
            }
            for(int i = 0; i < cells; i++) {
                Map<E, Map<Issuetypes, ISatisfaction>> _issues = new HashMap<>();
                Iterator<E> values = EnumSet.allOf(_enum).iterator();
                while(values.hasNext()) {
                    _issues.put(values.next(), issuemap);
                }
                Assert.assertTrue(issues.add(_issues));
            }
            return requestMapToGridPoint(issues, new SatisfactionPerIssueOfAgentAllCells<E>(new HashMap<>()),
                               INSTANCE.areaDims);
        }

        public static ISatisfactionPerIssueOfAgentAllCells<Householdtypes> requestSatisfactionPerIssueOfResidentAllCells() {
            // Wraps the per-cell mapping built by delegate for household types in a new
            // SatisfactionPerIssueOfAgentAllCells.
            return new SatisfactionPerIssueOfAgentAllCells<>(delegate(Householdtypes.class));
        }

        public static ISatisfactionPerIssueOfAgentAllCells<Businesstypes> requestSatisfactionPerIssueOfBusinessAllCells() {
            // Same as the resident variant, but keyed by business types.
            return new SatisfactionPerIssueOfAgentAllCells<>(delegate(Businesstypes.class));
        }

    } // ASatisfactionPerIssueOfAgent

    /**
     * Creates a dense Repast GridValueLayer with default value 3.41 and sticky borders. Null
     * dimensions fall back to areaDims. All the AllCells factories build their layers here.
     */
    protected static final GridValueLayer getDefaultGVLayer(String layerName, int[] dimensions) {
        return new GridValueLayer(layerName, 3.41, true, new StickyBorders(), null != dimensions ? dimensions : INSTANCE.areaDims);
    }

    /**
     * With no satisfaction given, each key gets its own random Satisfaction from [0, 1). Otherwise
     * satisfaction[0] is shared by all keys. Repeated keys collapse into one entry.
     */
    @SuppressWarnings("unchecked")
    public static <X> ISatisfactionForXTable<X> requestSatisfactionForXTable(X[] x, ISatisfaction... satisfaction) {
        Map<X, ISatisfaction> entries = new HashMap<>();
        if(satisfaction.length < 1) {
            for(X c : x) {
                entries.put(c, new Satisfaction(Math.random()));
            }
        } else {
            // The X array is passed directly as requestMap's varargs key array, so its elements
            // become the keys.
            entries = requestMap(satisfaction[0], x);
        }
        return new SatisfactionForXTable<X>(entries);
    }

    @SuppressWarnings("unchecked")
    public static <X, T> Map<X, T> requestTForXTable(X[] x, T t) {
        return new HashMap<X, T>(requestMap(t, x));
    }

    @SuppressWarnings("unchecked")
    public static <X, T> Map<X, T> requestTForXTable(List<X> x, T t) {
        // Same as the array form; repeated list elements end up as one key.
        return new HashMap<X, T>(requestMap(t, x));
    }

    /**
     * Boolean, IPressure and ISatisfaction each produce a fresh random value per key: Booleans by
     * parity, pressures in (-1, 1) and satisfactions in [0, 1). Any other constant returns null. A
     * null clazz makes the enum switch throw NullPointerException.
     */
    public static <X> Map<X, ?> requestTForXTable(X[] x, Clazzes clazz) {
        switch(clazz) {
            case Boolean:
                Map<X, Boolean> booleans = new HashMap<>();
                for(X c : x) {
                    booleans.put(c, randomize());
                }
                return new HashMap<X, Boolean>(booleans);
            case IPressure:
                Map<X, IPressure> pressureMap = new HashMap<>();
                for(X c : x) {
                    pressureMap.put(c, new Pressure(randomizeMinus1t1()));
                }
                return new HashMap<X, IPressure>(pressureMap);
            case ISatisfaction:
                Map<X, ISatisfaction> satisfactionMap = new HashMap<>();
                for(X c : x) {
                    satisfactionMap.put(c, new Satisfaction(Math.random()));
                }
                return new HashMap<X, ISatisfaction>(satisfactionMap);
        }
        return null;
    }

    /**
     * List version of the switch above. Repeated list elements collapse into one key, keeping the
     * value drawn last.
     */
    public static <X> Map<X, ?> requestTForXTable(List<X> x, Clazzes clazz) {
        switch(clazz) {
            case Boolean:
                Map<X, Boolean> booleans = new HashMap<>();
                for(X c : x) {
                    booleans.put(c, randomize());
                }
                return new HashMap<X, Boolean>(booleans);
            case IPressure:
                Map<X, IPressure> pressureMap = new HashMap<>();
                for(X c : x) {
                    pressureMap.put(c, new Pressure(randomizeMinus1t1()));
                }
                return new HashMap<X, IPressure>(pressureMap);
            case ISatisfaction:
                Map<X, ISatisfaction> satisfactionMap = new HashMap<>();
                for(X c : x) {
                    satisfactionMap.put(c, new Satisfaction(Math.random()));
                }
                return new HashMap<X, ISatisfaction>(satisfactionMap);
        }
        return null;
    }

    /**
     * The constant names match the simple names of the value types, so
     * Clazzes.valueOf(getSimpleName()) in the varargs fill maps a component type to its generation
     * case.
     */
    private static enum Clazzes {

        IPriceIndex, Boolean,  IHouseholdNumber,  ISupply, ISpace, IPressure, ISatisfaction,

        MapKeysAreGridPoint,

    }

    /**
     * The five ways each layer factory builds a full layer: random values, one value repeated, a
     * collection placed row by row, a point map, or a raster.
     */
    protected interface AnAllCells<T> {

        AbstractAllCells<T> requestAllCells(String layerName);

        AbstractAllCells<T> requestAllCells(String layerName, T value);

        AbstractAllCells<T> requestAllCells(Collection<T> values, String layerName);

        AbstractAllCells<T> requestAllCells(Map<GridPoint, T> values, String layerName);

        AbstractAllCells<T> requestAllCells(Raster values, String layerName);

    } // AnAllCells

    /**
     * Every key maps to the same value, and repeated keys collapse into one entry. Each resulting
     * entry is logged at trace level before the map is returned.
     */
    @SuppressWarnings("unchecked")
    protected static <K, V> Map<K, V> requestMap(V value, K... keys) {
        Map<K, V> map = new HashMap<>();
        for(K key : keys) {
            map.put(key, value);
        }
        for(Map.Entry<K, V> entry : map.entrySet()) {
            log.trace(entry.getKey() + ", " + entry.getValue());
        }
        return map;
    }

    /**
     * List form of requestMap, with the same behaviour.
     */
    protected static <K, V> Map<K, V> requestMap(V value, List<K> keys) {
        Map<K, V> map = new HashMap<>();
        for(K key : keys) {
            map.put(key, value);
        }
        for(Map.Entry<K, V> entry : map.entrySet()) {
            log.trace(entry.getKey() + ", " + entry.getValue());
        }
        return map;
    }

    /**
     * If a value is given, every key gets value[0].doubleValue(). Otherwise each key gets its own
     * Math.random() value in [0, 1).
     */
    protected static <K, D extends INumber<Float>> Map<K, Double> requestMapDouble(K[] keys, D... value) {
        Map<K, Double> map = new HashMap<>();
        if(value.length > 0) {
            for(K key : keys) {
                map.put(key, value[0].doubleValue());
            }
        } else {
            for(K key : keys) {
                map.put(key, Math.random());
            }
        }
        return map;
    }

    /**
     * Uses a fixed 3x3 grid, ignoring areaDims. Each of the nine points from (0,0) to (2,2)
     * receives the same value through Repast's single-occupancy accessor.
     */
    protected static <V> Map<GridPoint, V> requestMapToGridPoint(V value) {
        Map<GridPoint, V> map = new HashMap<>();
        int[] dims = {3, 3};
        @SuppressWarnings("unchecked")
        CellAccessor<V, Map<GridPoint, V>> accessor = (CellAccessor<V, Map<GridPoint, V>>)new SingleOccupancyCellAccessor();
        for(int y = 0; y < dims[1]; y++) {
            for(int x = 0; x < dims[0]; x++) {
                accessor.put(value, map, new GridPoint(new int[] { x, y }));
            }
        }
        return map;
    }

    /**
     * Null dimensions fall back to areaDims, and only dims[0] and dims[1] are read. Values are
     * assigned row by row: y in the outer loop, x in the inner loop. Extra values are ignored.
     */
    protected static <M extends Map<GridPoint, V>, V> M requestMapToGridPoint(Collection<V> values, M map, int[] dimensions) {
        int[] dims = null != dimensions ? dimensions : INSTANCE.areaDims;
        Iterator<V> vIterator = values.iterator();
        int x = 0, y = 0; V value;
        for(y = 0; y < dims[1]; y++) {
            for(x = 0; x < dims[0]; x++) {
                // Element i goes to (i % width, i / width). With width 3, the element at index 4
                // lands at (1, 1). Once the iterator is empty, the remaining points get null.
                value = vIterator.hasNext() ? vIterator.next() : null;
                map.put(new GridPoint(new int[] { x, y }), value);
            }
        }
        return map;
    }

    /**
     * Pairs values with points by position. Missing values become null, and a repeated point keeps
     * the value paired with its last occurrence.
     */
    protected static <M extends Map<GridPoint, V>, V> M requestMapFromCollection(Collection<V> values, M map,
                                                                                 GridPoint... points) {
        Iterator<V> vIterator = values.iterator();
        V value;
        for(GridPoint g: points) {
            value = vIterator.hasNext() ? vIterator.next() : null;
            map.put(g, value);
        }
        return map;
    }

    /**
     * Walks the grid row by row, like requestMapToGridPoint, but dimension must be non-null since
     * it has no fallback. All elements of one array are stored under the same point.
     */
    protected static <M extends Multimap<GridPoint, V>, V> M requestMultimapToGridPoint(Collection<V[]> values, M map,
                                                                                  int[] dimension) {
        Iterator<V[]> vIterator = values.iterator();
        int x = 0, y = 0; V[] value;
        for(y = 0; y < dimension[1]; y++) {
            for(x = 0; x < dimension[0]; x++) {
                value = vIterator.hasNext() ? vIterator.next() : null;
                // Points beyond the supplied arrays get no values.
                if (null != value)
                    map.putAll(new GridPoint(new int[] { x, y }), Arrays.asList(value));
            }
        }
        return map;
    }

    /**
     * The first layer index is the raster row and the second is the column. For example, raster
     * row 2, column 5 is set at {2, 5}. The raw double is passed to the layer unchanged.
     */
    protected static <S extends AbstractAllCells<T>, T> S requestFullLayer(Raster values, S vLayer) {
        int rowNum = 0, colNum = 0;
        for(double[] row : values.getData()) {
            colNum = 0;
            for(double value : row) {
                vLayer.set(value, new int[] { rowNum, colNum });
                colNum++;
            }
            rowNum++;
        }
        return vLayer;
    }


    // NaN raster cells get theNODATA, all others are converted by the value type's getInstance(Number, boolean[])
    @SuppressWarnings("unused")
    private static <S extends AbstractAllCells<I>, I, T extends I> S requestFullLayer(Raster values, S vLayer,
                                                                                      T theNODATA) {
        // The getInstance(Number, boolean[]) method is looked up on the runtime class of
        // theNODATA, once per cell. getMethod finds only public methods, and the call goes through
        // theNODATA as receiver.
        Method m = null;
        int rowNum = 0, colNum = 0;
        for(double[] row : values.getData()) {
            colNum = 0;
            for(double value : row) {
                try {
                    // Array.newInstance(boolean.class, 0).getClass() is boolean[].class, which is
                    // how a boolean varargs parameter appears to reflection.
                    m = theNODATA.getClass().getMethod("getInstance", Number.class,
                            Array.newInstance(boolean.class, 0).getClass());
                    // Double.compareTo treats NaN as equal to NaN, whereas value == Double.NaN is
                    // always false, so this comparison is what singles out NaN cells.
                    vLayer.set((I) (0 == Double.valueOf(value).compareTo(Double.valueOf(Double.NaN)) ? theNODATA
                            : m.invoke(theNODATA, Double.valueOf(value), new boolean[]{false})),
                            new int[]{rowNum, colNum});
                } catch(Throwable t) {
                    // Any failure in lookup, invocation or set is logged, and then the whole JVM
                    // exits with status 1. No exception reaches the caller.
                    LogExceptionHandler.handleException(CellDumbMock.class, t);
                    System.exit(1);
                }
                colNum++;
            }
            rowNum++;
        }
        return vLayer;
    }

    /**
     * Sets only the points present in the map, each at its own coordinates. Cells that are not
     * listed keep the layer default.
     */
    protected static <S extends AbstractAllCells<T>, T> S requestFullLayer(Map<GridPoint, T> values, S vLayer) {
        for(Map.Entry<GridPoint, T> entry : values.entrySet()) {
           vLayer.set(entry.getValue(), entry.getKey().toIntArray(null));
        }
        return vLayer;
    }

    /**
     * The layer's own width and height set the loop bounds. Element i lands at x = i % width and y
     * = i / width; for example, with width 3, element 4 goes to (1, 1). Missing elements become
     * null, and extra ones are ignored.
     */
    protected static <S extends AbstractAllCells<T>, T> S requestFullLayer(Collection<T> values, S vLayer) {
        Iterator<T> vIterator = values.iterator();
        int xDim = (int)vLayer.getDimensions().getWidth();
        int yDim = (int)vLayer.getDimensions().getHeight();
        T value;
        for(int y = 0; y < yDim; y++) {
            for(int x = 0; x < xDim; x++) {
                value = vIterator.hasNext() ? vIterator.next() : null;
                vLayer.set(value, new int[] { x, y });  // Note that the index order is x, then y
            }
        }
        return vLayer;
    }

    /**
     * Builds a plain Repast GridValueLayer from the given dims and then logs every cell at debug
     * level.
     */
    protected static <T> ValueLayer requestFullValueLayer(Collection<T> values, String vGridName, int...dims) {
        Iterator<T> vIterator = values.iterator();
        GridValueLayer grid = new GridValueLayer(vGridName, true, dims);
        Double value; int x = 0, y = 0;
        // This fill is column by column, unlike the helpers above: element i goes to x = i /
        // height and y = i % height. For example, with height 2, element 3 lands at (1, 1).
        // Missing elements become 0.0, and an element that is not a Double makes the cast throw
        // ClassCastException.
        for(x = 0; x < grid.getDimensions().getWidth(); x++) {
            for(y = 0; y < grid.getDimensions().getHeight(); y++) {
                value = (Double)(vIterator.hasNext() ? vIterator.next() : Double.valueOf(0));
                grid.set(value, new int[] { x, y });
            }
        }
        for(x = 0; x < grid.getDimensions().getWidth(); x++) {
            for(y = 0; y < grid.getDimensions().getHeight(); y++) {
                log.debug(grid.get(new double[] { x, y }) + " at [" + x + ", " + y + "]");
            }
        }
        return grid;
    }

    @VisibleForTesting
    static AbstractAllCells<Boolean> testFillLayerDirectExample() {
        // Boolean.valueOf(true) resolves to fill(int[], T), so every cell holds TRUE on a layer
        // whose default value is 1.0.
        return requestFullLayer(fill(INSTANCE.areaDims, Boolean.valueOf(true)),
                new BooleanAllCells(new GridValueLayer("testing", 1.0, true, new StickyBorders(), INSTANCE.areaDims)));
    }

    @VisibleForTesting
    static <T> void printValueLayer(AbstractAllCells<T> call) {
        // Visits the cells row by row and logs each value read through get(x, y).
        int xDim = (int)call.getDimensions().getWidth();
        int yDim = (int)call.getDimensions().getHeight();
        for(int y = 0; y < yDim; y++) {
            for(int x = 0; x < xDim; x++) {
                log.debug("loc: " + x + ", " + y + " <- " + call.get(x, y));
            }
        }
    }

    @VisibleForTesting
    static <T> void printGridPointMap(Map<GridPoint, T> map) {
        // Logs one line per entry, giving the point's x and y and its value.
        for(Map.Entry<GridPoint, T> entry : map.entrySet()) {
            log.debug("loc: " + entry.getKey().getX() + ", " + entry.getKey().getY() + " <- " + entry.getValue());
        }
    }

    @VisibleForTesting
    static <T> void printGridPointMultimap(Multimap<GridPoint, T> map) {
        // Builds one line per key, which Guava's keySet lists only when the key has at least one
        // value.
        StringBuffer sb = new StringBuffer(10);
        for(GridPoint key : map.keySet()) {
            sb.append("loc: " + key.getX() + ", " + key.getY() + " <- ");
            for(T value : map.get(key)) {
                sb.append(value + ", ");
            }
            // Each value is followed by ", ". Deleting the final space and turning the final comma
            // into '.' ends the line with a period. For example, values a and b give "loc: 0, 0 <-
            // a, b.".
            sb.deleteCharAt(sb.length() - 1);
            sb.setCharAt(sb.length() - 1, '.');
            sb.append('\n');
        }
        log.debug(sb);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @VisibleForTesting
    static <K, T, M extends Map<K, T>> T printMap(M map) {
        for(Map.Entry<K, T> entry : map.entrySet()) {
            T v = entry.getValue();
            // Only the direct superclass is checked. A value whose class extends
            // AbstractBoundedFloat or AbstractBoundedInteger directly is logged through value();
            // deeper subclasses and other types fall back to toString. The method returns null
            // after logging.
            if(v.getClass().getSuperclass() == AbstractBoundedFloat.class) {
                log.debug("key: " + entry.getKey() + " <- " + ((AbstractBoundedFloat)v).value());
            } else if(v.getClass().getSuperclass() == AbstractBoundedInteger.class) {
                log.debug("key: " + entry.getKey() + " <- " + ((AbstractBoundedInteger)v).value());
            } else {
                log.debug("key: " + entry.getKey() + " <- " + v);
            }
        }
        return null;
    }

    @VisibleForTesting
    static <K, T extends Enum<T>, M extends Map<K, T>> T printEnumMap(M map) {
        // Logs each key with its enum value and returns null.
        for(Map.Entry<K, T> entry : map.entrySet()) {
            log.debug("key: " + entry.getKey() + " <- " + entry.getValue());
        }
        return null;
    }

    @VisibleForTesting
    static <E, S extends Map<?, ?>> void printSet(Set<E> set) {
        // Logs each element's toString at debug level.
        for(E entry : set) {
            log.debug("entry: " + entry.toString());
        }
    }

    /**
     * Builds five proposals. Each is an independent map from the given points to random CLCover
     * constants. With no points, the three points (0,0), (0,1) and (1,0) are used, so each
     * proposal then holds three entries.
     */
    public static List<Map<GridPoint, CLCover>> randomProposals(GridPoint... points) {
        int cap = 5;
        GridPoint[] pts = null != points && points.length > 0 ? points : new GridPoint[]{
                new GridPoint(new int[]{0, 0}), new GridPoint(new int[]{0, 1}), new GridPoint(new int[]{1, 0})
        };
        List<Map<GridPoint, CLCover>> clc = new ArrayList<>(cap);
        for(int i = 0; i < cap; i++) {
            // Each proposal is a fresh ACLCoverSomeCells draw, so two proposals may be equal.
            // Callers that put them in a set or use them as map keys collapse those duplicates.
            Assert.assertTrue(clc.add(ACLCoverSomeCells.requestCLCoverSomeCells(pts)));
        }
        return clc;
    }

} // CellDumbMock
