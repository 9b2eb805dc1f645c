package valsavik.types;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Bounds of a double value type: values from MIN to MAX, NODATA marking a cell without data.
 * Carries itself, so annotationType() can be read off the annotation type.
 */
@BoundedDouble
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.ANNOTATION_TYPE})
public @interface BoundedDouble {
	double MIN() default -Double.MAX_VALUE;
	double MAX() default Double.MAX_VALUE;
	double NODATA() default Double.NaN;
}
