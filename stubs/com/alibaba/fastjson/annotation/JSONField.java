/*
 * Replacement for fastjson's JSONField annotation: the property name, other accepted names,
 * order and whether the property is written/read, honoured by the JSON replacement.
 */
package com.alibaba.fastjson.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.FIELD, ElementType.PARAMETER})
public @interface JSONField {

    String name() default "";

    String[] alternateNames() default {};

    int ordinal() default 0;

    boolean serialize() default true;

    boolean deserialize() default true;
}
