/*
 * Keeps one double whose range of -1 to 1 and NaN no-data marker come from its BoundedDouble
 * annotation. Each number passes TypeUtil.guardAssignment in a constructor: a true first flag
 * passes NODATA as its last argument, while false or no flag passes MAX. Reading, ordering and
 * equality then use value() alone.
 */
package valsavik.types.impl;

import valsavik.types.AbstractBoundedDouble;
import valsavik.types.BoundedDouble;
import valsavik.types.IPressure;

/**
 * can be compared with other Pressure objects 
 */
@BoundedDouble(MIN = -1, MAX = 1, NODATA = Double.NaN)
public final class Pressure extends AbstractBoundedDouble implements IPressure {

	/**
	 * The instance initializer reads NODATA, which static initialization has already set; if the
	 * annotation were absent, NODATA would be null and unboxing it would throw.
	 */
	private double value = NODATA;
	private boolean PERIPHERIC = false;
	
	private static Class<BoundedDouble> annotationClass = BoundedDouble.class;
	private static Class<Pressure> ownClass = Pressure.class;

	public static final Double MIN = (ownClass.isAnnotationPresent(annotationClass)) ?
			Double.valueOf(ownClass.getAnnotation(annotationClass).MIN()) : null;
	public static final Double MAX = (ownClass.isAnnotationPresent(annotationClass)) ?
			Double.valueOf(ownClass.getAnnotation(annotationClass).MAX()) : null;
	public static final Double NODATA = (ownClass.isAnnotationPresent(annotationClass)) ?
			Double.valueOf(ownClass.getAnnotation(annotationClass).NODATA()) : null;

	public Pressure(Number value, boolean ... fromPeriphery) throws RuntimeException {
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

	public Pressure(boolean ... fromPeriphery) {
		this.value = NODATA;
		if ((fromPeriphery.length > 0) && fromPeriphery[0]) {
			PERIPHERIC = true;
			this.value = NODATA;
		} else if (((fromPeriphery.length > 0) && fromPeriphery[0] == false) || ! (0 < fromPeriphery.length)) {
			PERIPHERIC = false;
			// The unflagged default is MIN, so here -1, not 0.
			this.value = MIN;
		}
	}

	@Override
	public final double MAX() { return MAX; }
	@Override
	public final double MIN() { return MIN; }
	@Override
	public double NODATA() { return NODATA; }
	@Override
	public final double value() { return value; }
	
	public static final Double valueOf(double f, boolean ... fromPeriphery) throws RuntimeException {
		return new Pressure(f, fromPeriphery).value();
	}
	
	/**
	 * n.doubleValue() runs outside the constructor's try, so a null n throws a bare
	 * NullPointerException rather than a wrapped one.
	 */
	public static Pressure getInstance(Number n, boolean ... fromPeriphery) throws RuntimeException {
		return new Pressure(n.doubleValue(), fromPeriphery);
	}
	
	/**
	 * Takes any AbstractBoundedDouble, so a Pressure also orders against other bounded types by
	 * raw value.
	 */
	@Override
	public int compareTo(AbstractBoundedDouble another) {
		// ensure same result as Comparable<Pressure>.compareTo
		return super.compareTo(another);
	}

	@Override
	public boolean equals(Object obj) {
		return ((obj instanceof Pressure) && (this.value() == ((Pressure)obj).value()));
	}	
}
