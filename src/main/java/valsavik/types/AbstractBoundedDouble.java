package valsavik.types;

import java.lang.annotation.Annotation;

/**
 * this class implements some basic methods which are inherited by all bounded types
 * @see BoundedDouble
 *
 */
@BoundedDouble
public abstract class AbstractBoundedDouble extends Number implements Comparable<AbstractBoundedDouble>{
		
	@Override
	public double doubleValue() { return this.value(); }
	@Override
	public float floatValue() { return (float) this.value(); }
	/**
	 * A NaN NODATA converts to 0 here and in longValue, so integer views cannot tell NODATA from
	 * zero.
	 */
	@Override
	public int intValue() { return (int) this.value(); }
	@Override
	public long longValue() { return (long) this.value(); }
	public abstract double value();
	
	public abstract double MIN();
	public abstract double NODATA();
	public abstract double MAX();
	
	public Class<? extends Annotation> annotationType() {
		return BoundedDouble.class.getAnnotation(BoundedDouble.class).annotationType();
	}	
	
	@Override
	public int compareTo(AbstractBoundedDouble o) {
		// Double.compare sorts NaN above every number and equal to itself, and sorts -0.0 below
		// 0.0.
		return Double.compare(this.value(), o.value());
	}	

	/**
	 * Matches the subclasses' equals, which compare value() with ==; adding 0.0 turns -0.0 into
	 * 0.0, as == treats both alike.
	 */
	@Override
	public int hashCode() {
		return Double.hashCode(this.value() + 0.0);
	}
}
