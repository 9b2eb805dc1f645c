/*
 * Stores one double whose bounds, 0 and 1, and NaN no-data marker are read from its BoundedDouble
 * annotation at class load. Construction is the only point where the value is set. A number goes
 * through TypeUtil.guardAssignment with NODATA or MAX as its last argument depending on the flag,
 * and the numberless constructor yields NODATA or MIN.
 */
package valsavik.types.impl;

import valsavik.types.AbstractBoundedDouble;
import valsavik.types.BoundedDouble;
import valsavik.types.ISatisfaction;

/**
 * can be compared with other Satisfaction objects 
 */
@BoundedDouble(MIN = 0, MAX = 1, NODATA = Double.NaN)
public final class Satisfaction extends AbstractBoundedDouble implements ISatisfaction {

	private double value = NODATA;
	private boolean PERIPHERIC = false;
	
	/**
	 * These must stay above MIN, MAX and NODATA, which read them during static initialization in
	 * textual order.
	 */
	private static Class<BoundedDouble> annotationClass = BoundedDouble.class;
	private static Class<Satisfaction> ownClass = Satisfaction.class;

	public static final Double MIN = (ownClass.isAnnotationPresent(annotationClass)) ?
			Double.valueOf(ownClass.getAnnotation(annotationClass).MIN()) : null;
	public static final Double MAX = (ownClass.isAnnotationPresent(annotationClass)) ?
			Double.valueOf(ownClass.getAnnotation(annotationClass).MAX()) : null;
	public static final Double NODATA = (ownClass.isAnnotationPresent(annotationClass)) ?
					Double.valueOf(ownClass.getAnnotation(annotationClass).NODATA()) : null;

	/**
	 * Any exception from the try, including one from a null value, is rethrown as a
	 * RuntimeException with the original as its cause.
	 */
	public Satisfaction(Number value, boolean ... fromPeriphery) throws RuntimeException {
		if ((fromPeriphery.length > 0) && fromPeriphery[0]) {
			PERIPHERIC = true;
			try {
				this.value = TypeUtil.guardAssignment(value.doubleValue(), MIN, MAX, NODATA);				
			} catch (Exception e1) {
				throw new RuntimeException(e1);
			}
		} else if (((fromPeriphery.length > 0) && fromPeriphery[0] == false) || ! (fromPeriphery.length > 0)) {
			PERIPHERIC = false;
			try {
				this.value = TypeUtil.guardAssignment(value.doubleValue(), MIN, MAX, MAX);				
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
	}

	/**
	 * The first assignment is overwritten by whichever branch runs, since the branches cover every
	 * case; with no flag the result is MIN, so 0.
	 */
	public Satisfaction(boolean ... fromPeriphery) {
		this.value = NODATA;
		if ((fromPeriphery.length > 0) && fromPeriphery[0]) {
			PERIPHERIC = true;
			this.value = NODATA;
		} else if (((fromPeriphery.length > 0) && fromPeriphery[0] == false) || ! (0 < fromPeriphery.length)) {
			PERIPHERIC = false;
			this.value = MIN;
		}
	}

	@Override
	public double MAX() { return MAX; }
	@Override
	public double MIN() { return MIN; }
	@Override
	public double NODATA() { return NODATA; }
	@Override
	public double value() { return value; }
	
	public static final Double valueOf(double f, boolean ... fromPeriphery) throws RuntimeException {
		return new Satisfaction(f, fromPeriphery).value();
	}
	
	public static Satisfaction getInstance(Number n, boolean ... fromPeriphery) throws RuntimeException {
		return new Satisfaction(n.doubleValue(), fromPeriphery);
	}
	
	/**
	 * Delegating keeps one ordering for all AbstractBoundedDouble types, so a NODATA Satisfaction
	 * sorts after every numeric one.
	 */
	@Override
	public int compareTo(AbstractBoundedDouble another) {
		// ensure same result as Comparable<Satisfaction>.compareTo
		return super.compareTo(another);
	}

	@Override
	public boolean equals(Object obj) {
		return ((obj instanceof Satisfaction) && (this.value() == ((Satisfaction)obj).value()));
	}
}
