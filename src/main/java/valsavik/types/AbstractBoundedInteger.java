package valsavik.types;

import java.lang.annotation.Annotation;

/**
 * this class implements some basic methods which are inherited by all bounded types
 * @see BoundedInteger
 *
 */
@BoundedInteger
public abstract class AbstractBoundedInteger extends Number implements Comparable<AbstractBoundedInteger>{
		
	@Override
	public double doubleValue() { return Integer.valueOf(this.value()).doubleValue(); }
	@Override
	public float floatValue() { return Integer.valueOf(this.value()).floatValue(); }
	/**
	 * Unboxing returns value() unchanged, while the other conversions widen it.
	 */
	@Override
	public int intValue() { return Integer.valueOf(this.value()); }
	@Override
	public long longValue() { return Integer.valueOf(this.value()).longValue(); }
	public abstract int value();
	
	/**
	 * An int has no NaN, so NODATA must be an ordinary int value that subclasses set aside.
	 */
	public abstract int MIN();
	public abstract int NODATA();
	public abstract int MAX();
	
	public Class<? extends Annotation> annotationType() {
		return BoundedInteger.class.getAnnotation(BoundedInteger.class).annotationType();
	}	
	
	@Override
	public int compareTo(AbstractBoundedInteger o) {
		// Integer.compareTo compares without subtracting, so bounds near the int limits still
		// order correctly.
		return Integer.valueOf(this.value()).compareTo(Integer.valueOf(o.value()));
	}	
}
