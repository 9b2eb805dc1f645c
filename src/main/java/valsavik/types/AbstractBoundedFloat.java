package valsavik.types;

import java.lang.annotation.Annotation;

/**
 * this class implements some basic methods which are inherited by all bounded types
 * @see BoundedFloat
 *
 */
@BoundedFloat
public abstract class AbstractBoundedFloat extends Number implements Comparable<AbstractBoundedFloat>{
		
	@Override
	public double doubleValue() { return this.value(); }
	@Override
	public float floatValue() { return this.value(); }
	/**
	 * A NaN NODATA converts to 0 here and in longValue, so integer views cannot tell NODATA from
	 * zero.
	 */
	@Override
	public int intValue() { return (int) this.value(); }
	@Override
	public long longValue() { return (long) this.value(); }
	public abstract float value();
	
	public abstract float MIN();
	public abstract float NODATA();
	public abstract float MAX();
	
	public Class<? extends Annotation> annotationType() {
		return BoundedFloat.class.getAnnotation(BoundedFloat.class).annotationType();
	}	
	
	@Override
	public int compareTo(AbstractBoundedFloat o) {
		// Float.compare sorts NaN above every number and equal to itself, and sorts -0.0f below
		// 0.0f.
		return Float.compare(this.value(), o.value());
	}	
}
