/* Stand-in for ARanger's (IPC framework) method annotation: marks a method that runs on the UI thread. */
package com.taobao.aranger.annotation.method;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface UIThread {
}
