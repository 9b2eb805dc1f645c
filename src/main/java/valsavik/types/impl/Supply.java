/*
 * Holds a supply quantity as a double kept within bounds declared by the class's BoundedDouble
 * annotation. The bounds are read from that annotation by reflection once, when the class loads.
 * The MIN, MAX and NODATA accessors expose those bounds to the constructors. The constructors pass
 * a number through TypeUtil.guardAssignment, and the optional periphery flag picks the fallback
 * value.
 */
package valsavik.types.impl;

import valsavik.types.AbstractBoundedDouble;
import valsavik.types.BoundedDouble;
import valsavik.types.ISupply;

@BoundedDouble(MIN = 0., MAX = 1e6, NODATA = Double.NaN)
public final class Supply extends AbstractBoundedDouble implements ISupply
{
	private double value = NODATA();
	private boolean PERIPHERIC = false;

	/**
	 * These must stay declared above the bound constants, because static initializers run in
	 * textual order and the constants use them.
	 */
	private static Class<BoundedDouble> annotationType = BoundedDouble.class;
	private static Class<Supply> thisClass = Supply.class;
	
	/**
	 * Would be null only if the annotation were absent; as annotated, MIN is 0.
	 */
	static public final Double MIN = thisClass.isAnnotationPresent(annotationType)? thisClass.getAnnotation(BoundedDouble.class).MIN() : null;
	static public final Double MAX = thisClass.isAnnotationPresent(annotationType)? thisClass.getAnnotation(BoundedDouble.class).MAX() : null;
	static public final Double NODATA = thisClass.isAnnotationPresent(annotationType)? thisClass.getAnnotation(BoundedDouble.class).NODATA() : null;

	/**
	 * Peripheral values fall back to NODATA when out of range, all others to MAX.
	 * @param v
	 */
	public Supply(Number v, boolean... fromPeriphery) throws RuntimeException
	{
		super();
		// Only the first flag is read, and any further flags are ignored.
		if (fromPeriphery.length>0 && fromPeriphery[0]) {
			PERIPHERIC = true;
			try {this.value=TypeUtil.guardAssignment(v.doubleValue(), MIN(), MAX(), NODATA());} 
			catch (Exception e) {throw new RuntimeException(e
					);}
		}
		else if (fromPeriphery.length>0 && !fromPeriphery[0] || fromPeriphery.length<=0) {
			PERIPHERIC = false;
			try {this.value=TypeUtil.guardAssignment(v.doubleValue(), MIN(), MAX(), MAX());} 
			catch (Exception e) {throw new RuntimeException(e);}
		}
	}

	/**
	 * Peripheral instances start at NODATA, all others at MIN.
	 */
	public Supply(boolean... fromPeriphery)
	{
		super();
		value = NODATA();
		if (fromPeriphery.length>0 && fromPeriphery[0]) {
			PERIPHERIC = true;
			value=NODATA();
		}
		else if (fromPeriphery.length>0 && !fromPeriphery[0] || 0>=fromPeriphery.length) {
			PERIPHERIC = false;
			value = MIN();
		}
		
	}
	
	@Override
	public double MAX() {
		return MAX;
	}
	
	@Override
	public double MIN() {
		return MIN;
	}

	@Override
	public double NODATA() {
		return NODATA;
	}

	@Override
	public double value() {
		return value;
	}

	/**
	 * @param f
	 */
	public static final Double valueOf(double f, boolean... fromPeriphery) throws RuntimeException {
		// Returns the guarded double, not the Supply instance.
		return new Supply(f, fromPeriphery).value();
	}
	
	public static Supply getInstance(Number n, boolean... fromPeriphery) throws RuntimeException {
		return new Supply(n.doubleValue(), fromPeriphery);
	}

	@Override
	public int compareTo(AbstractBoundedDouble another) {
		return super.compareTo(another);
	}
	
	@Override
	public boolean equals(Object obj) {
		// Exact comparison means two NODATA instances are never equal, since NaN == NaN is false.
		return obj instanceof Supply && value() == ((Supply) obj).value();
	}

}
