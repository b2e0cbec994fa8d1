/*
 * The annotation is kept at run time so reflection can read it. It goes on a single method or on a
 * whole type.
 */
package com.alibaba.ariver.kernel.api.annotation;

import com.alibaba.ariver.kernel.common.service.executor.ExecutorType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The thread an extension method is called on.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.TYPE})
public @interface ThreadType {
    // This must be one of SYNC, UI, NORMAL or IO, and each use must name one because there is no
    // default.
    ExecutorType value();
}
