package valsavik.types;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Bounds of a int value type: values from MIN to MAX, NODATA marking a cell without data.
 * Carries itself, so annotationType() can be read off the annotation type.
 */
@BoundedInteger
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.ANNOTATION_TYPE})
public @interface BoundedInteger {
	int MIN() default Integer.MIN_VALUE+1;
	int MAX() default Integer.MAX_VALUE;
	int NODATA() default Integer.MIN_VALUE;
}
