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
	public double doubleValue() { return this.value(); }
	@Override
	public float floatValue() { return this.value(); }
	/**
	 * intValue returns value() unchanged, while the other conversions widen it.
	 */
	@Override
	public int intValue() { return this.value(); }
	@Override
	public long longValue() { return this.value(); }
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
		// Integer.compare compares without subtracting, so bounds near the int limits still
		// order correctly.
		return Integer.compare(this.value(), o.value());
	}	
}
