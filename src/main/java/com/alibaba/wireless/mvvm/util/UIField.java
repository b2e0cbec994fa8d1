package com.alibaba.wireless.mvvm.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field or getter of a plain object as bound to a view; bindKey names the binding key
 * (the member name when empty).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface UIField {
    String bindKey() default "";
}
