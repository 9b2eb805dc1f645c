/*
 * Adds up or multiplies groups of bounded value objects, returning a new object of the inputs'
 * concrete type. Each public method folds the elements' value() results into a plain double
 * through a private helper and passes only that final double to the matching constructor.
 * Overloads take varargs, a List or a Collection; Collection versions first copy into a typed
 * array. The two AnyType methods choose the type at runtime from the first element.
 */
package valsavik.common;

import valsavik.types.AbstractBoundedDouble;
import valsavik.types.AbstractBoundedInteger;
import valsavik.types.IHouseholdNumber;
import valsavik.types.IPressure;
import valsavik.types.ISatisfaction;
import valsavik.types.ISpace;
import valsavik.types.ISupply;
import valsavik.types.impl.HouseholdNumber;
import valsavik.types.impl.Pressure;
import valsavik.types.impl.Satisfaction;
import valsavik.types.impl.Space;
import valsavik.types.impl.Supply;

import java.util.Collection;
import java.util.List;

public class TypesUtils {

	final static int IANE = 0;
	final static float FANE = 0.0f;
	
	final static int IMNE = 1;
	final static float FMNE = 1.0f;
	
	/**
	 * Integer counterpart of f_sum; the total is kept in an int, so it wraps around past
	 * Integer.MAX_VALUE, and no arguments give 0.
	 */
	private static <I extends AbstractBoundedInteger> Integer i_sum(I... i) {
		int sum = 0;
		for (I n : i) {
			sum = sum + n.value();
		}
		return sum;
	}
	
	private static <I extends AbstractBoundedInteger> Integer i_sum(List<I> i) {
		int sum = 0;
		for (I n : i) {
			sum = sum + n.value();
		}
		return sum;
	}
	
	
	/**
	 * Starts at 1, so an empty input gives 1; like i_sum, products wrap in int arithmetic.
	 */
	private static <I extends AbstractBoundedInteger> Integer i_prod(I... i) {
		int prod = 1;
		for (I n : i) {
			prod = prod * n.value();
		}
		return prod;
	}
	
	private static <I extends AbstractBoundedInteger> Integer i_prod(List<I> i) {
		int prod = 1;
		for (I n : i) {
			prod = prod * n.value();
		}
		return prod;
	}
	

	/**
	 * Starts at 0.0, so an empty input gives 0.0; a null element throws NullPointerException at
	 * value(). Example: values 2.0 and 3.5 give 5.5.
	 */
	private static <F extends AbstractBoundedDouble> Double f_sum(F... f) {
		double sum = 0.0;
		for (F n : f) {
			sum = sum + n.value();
		}
		return sum;
	}
	

	private static <F extends AbstractBoundedDouble> Double f_sum(List<F> f) {
		double sum = 0.0;
		for (F n : f) {
			sum = sum + n.value();
		}
		return sum;
	}
	
	
	/**
	 * Starts at 1.0, so an empty input gives 1.0 and one element gives its own value; values 2.0
	 * and 3.5 give 7.0.
	 */
	private static <F extends AbstractBoundedDouble> Double f_prod(F... f) {
		double prod = 1.0;
		for (F n : f) {
			prod = prod * n.value();
		}
		return prod;
	}
	

	private static <F extends AbstractBoundedDouble> Double f_prod(List<F> f) {
		double prod = 1.0;
		for (F n : f) {
			prod = prod * n.value();
		}
		return prod;
	}
	

	/**
	 * Every public sum or prod wraps the helper's double in a new instance of the argument type,
	 * so calling this with no arguments builds a HouseholdNumber from 0.0.
	 */
	public static IHouseholdNumber sum(HouseholdNumber... i) {
		return new HouseholdNumber(f_sum(i));
	}
	

	public static ISpace sum(Space... i) {
		return new Space(f_sum(i));
	}
	

	public static IHouseholdNumber prod(HouseholdNumber... i) {
		return new HouseholdNumber(f_prod(i));
	}
	

	public static ISpace prod(Space... i) {
		return new Space(f_prod(i));
	}
	

	/**
	 * List and Collection overloads erase to one signature whatever their element type, so each
	 * value type after HouseholdNumber needs its own name such as sumSpaces or sumPressures.
	 */
	public static IHouseholdNumber sum(List<HouseholdNumber> i) {
		// Java chooses this overload over the Collection one for any List argument, since List is
		// the more specific type.
		return new HouseholdNumber(f_sum(i));
	}
	

	public static ISpace sumSpaces(List<Space> i) {
		return new Space(f_sum(i));
	}
	

	public static IHouseholdNumber prod(List<HouseholdNumber> i) {
		return new HouseholdNumber(f_prod(i));
	}
	

	public static ISpace prodSpaces(List<Space> i) {
		return new Space(f_prod(i));
	}
	
	
	public static IHouseholdNumber sum(Collection<HouseholdNumber> i) {
		// toArray with a zero-length typed array allocates a right-sized array in iteration order,
		// which the varargs helper then folds.
		return new HouseholdNumber(f_sum(i.toArray(new HouseholdNumber[0])));
	}
	

	public static ISpace sumSpaces(Collection<Space> i) {
		return new Space(f_sum(i.toArray(new Space[0])));
	}
	

	public static IHouseholdNumber prod(Collection<HouseholdNumber> i) {
		return new HouseholdNumber(f_prod(i.toArray(new HouseholdNumber[0])));
	}
	

	public static ISpace prodSpaces(Collection<Space> i) {
		return new Space(f_prod(i.toArray(new Space[0])));
	}
	
	
	/**
	 * Pressure, Satisfaction and Supply repeat the same pattern, with List and Collection versions
	 * named per type.
	 */
	public static IPressure sum(Pressure... f) {
		return new Pressure(f_sum(f));
	}
	
	public static ISatisfaction sum(Satisfaction... f) {
		return new Satisfaction(f_sum(f));
	}
	
	public static ISupply sum(Supply... f) {
		return new Supply(f_sum(f));
	}
	
	
	public static IPressure prod(Pressure... f) {
		return new Pressure(f_prod(f));
	}
	
	public static ISatisfaction prod(Satisfaction... f) {
		return new Satisfaction(f_prod(f));
	}
	
	public static ISupply prod(Supply... f) {
		return new Supply(f_prod(f));
	}
	
	
	public static IPressure sumPressures(List<Pressure> f) {
		return new Pressure(f_sum(f));
	}
	
	public static ISatisfaction sumSatisfactions(List<Satisfaction> f) {
		return new Satisfaction(f_sum(f));
	}
	
	public static ISupply sumSupplies(List<Supply> f) {
		return new Supply(f_sum(f));
	}
	
	
	public  static IPressure prodPressures(List<Pressure> f) {
		return new Pressure(f_prod(f));
	}
	
	public static ISatisfaction prodSatisfactions(List<Satisfaction> f) {
		return new Satisfaction(f_prod(f));
	}
	
	public static ISupply prodSupplies(List<Supply> f) {
		return new Supply(f_prod(f));
	}
	
	
public static IPressure sumPressures(Collection<Pressure> f) {
		return new Pressure(f_sum(f.toArray(new Pressure[0])));
	}
	
	public static ISatisfaction sumSatisfactions(Collection<Satisfaction> f) {
		return new Satisfaction(f_sum(f.toArray(new Satisfaction[0])));
	}
	
	public static ISupply sumSupplies(Collection<Supply> f) {
		return new Supply(f_sum(f.toArray(new Supply[0])));
	}
	
	
	public static IPressure prodPressures(Collection<Pressure> f) {
		return new Pressure(f_prod(f.toArray(new Pressure[0])));
	}
	
	public static ISatisfaction prodSatisfactions(Collection<Satisfaction> f) {
		return new Satisfaction(f_prod(f.toArray(new Satisfaction[0])));
	}
	
	
	public static ISupply prodSupplies(Collection<Supply> f) {
		return new Supply(f_prod(f.toArray(new Supply[0])));
	}
	
	
/**
 * Returns null for an empty collection or when the first element's class is not exactly one of the
 * five handled types, so a subclass instance also gives null.
 */
public static <T> T prodAnyType(Collection<T> n) {
		
		// the concrete type is taken from the first element
		Class<?> c;
		
		// A null first element makes getClass throw NullPointerException; the second iterator()
		// call starts afresh and returns that same first element.
		if (n.iterator().hasNext()) {
			c = n.iterator().next().getClass();
		} else {
			c = null;
		}
		
		if (c == null) {
			return null;
		}
		
		if (c.equals(HouseholdNumber.class)) {
			// All elements are copied into an array of the first element's type, so a collection
			// mixing Space and Pressure makes toArray throw ArrayStoreException rather than return
			// null.
			return (T) new HouseholdNumber(f_prod(n.toArray(new HouseholdNumber[0])));
		} else if (c.equals(Space.class)) {
			return (T) new Space(f_prod(n.toArray(new Space[0])));
		} else if (c.equals(Supply.class)) {
			return (T) new Supply(f_prod(n.toArray(new Supply[0])));
		} else if (c.equals(Satisfaction.class)) {
			return (T) new Satisfaction(f_prod(n.toArray(new Satisfaction[0])));
		} else if (c.equals(Pressure.class)) {
			return (T) new Pressure(f_prod(n.toArray(new Pressure[0])));
		}
		
		return null;
	}
	
	/**
	 * Same dispatch and failure rules as prodAnyType.
	 */
	public static <T> T sumAnyType(Collection<T> n) {
		
		// the concrete type is taken from the first element
		Class<?> c;
		
		if (n.iterator().hasNext()) {
			c = n.iterator().next().getClass();
		} else {
			c = null;
		}
		
		if (c == null) {
			return null;
		}
		
		// Same branches as prodAnyType with f_sum instead of f_prod: a collection of Spaces
		// holding 2.0 and 3.5 yields a Space built from 5.5.
		if (c.equals(HouseholdNumber.class)) {
			return (T) new HouseholdNumber(f_sum(n.toArray(new HouseholdNumber[0])));
		} else if (c.equals(Space.class)) {
			return (T) new Space(f_sum(n.toArray(new Space[0])));
		} else if (c.equals(Supply.class)) {
			return (T) new Supply(f_sum(n.toArray(new Supply[0])));
		} else if (c.equals(Satisfaction.class)) {
			return (T) new Satisfaction(f_sum(n.toArray(new Satisfaction[0])));
		} else if (c.equals(Pressure.class)) {
			return (T) new Pressure(f_sum(n.toArray(new Pressure[0])));
		}
		
		return null;
	}
}
