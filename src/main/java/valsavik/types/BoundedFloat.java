package valsavik.types;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Bounds of a float value type: values from MIN to MAX, NODATA marking a cell without data.
 * Carries itself, so annotationType() can be read off the annotation type.
 */
@BoundedFloat
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.ANNOTATION_TYPE})
public @interface BoundedFloat {
	float MIN() default -Float.MAX_VALUE;
	float MAX() default Float.MAX_VALUE;
	float NODATA() default Float.NaN;
}
