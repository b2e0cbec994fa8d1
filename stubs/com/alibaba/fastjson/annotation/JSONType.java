/*
 * Replacement for fastjson's JSONType annotation: the type name written as "@type" and the
 * subclasses to pick from when reading it, honoured by the JSON replacement.
 */
package com.alibaba.fastjson.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface JSONType {

    String typeName() default "";

    Class<?>[] seeAlso() default {};
}
