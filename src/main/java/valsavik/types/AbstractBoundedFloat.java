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
	public double doubleValue() { return Float.valueOf(this.value()).doubleValue(); }
	@Override
	public float floatValue() { return Float.valueOf(this.value()).floatValue(); }
	/**
	 * A NaN NODATA converts to 0 here and in longValue, so integer views cannot tell NODATA from
	 * zero.
	 */
	@Override
	public int intValue() { return Float.valueOf(this.value()).intValue(); }
	@Override
	public long longValue() { return Float.valueOf(this.value()).longValue(); }
	public abstract float value();
	
	public abstract float MIN();
	public abstract float NODATA();
	public abstract float MAX();
	
	public Class<? extends Annotation> annotationType() {
		return BoundedFloat.class.getAnnotation(BoundedFloat.class).annotationType();
	}	
	
	@Override
	public int compareTo(AbstractBoundedFloat o) {
		// Float.compareTo sorts NaN above every number and equal to itself, and sorts -0.0f below
		// 0.0f.
		return Float.valueOf(this.value()).compareTo(Float.valueOf(o.value()));
	}	
}
