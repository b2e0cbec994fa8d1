/* Stand-in for the recording/editing engine (tixel): plain stand-in that lets the Java code run. */
package com.taobao.tixel.api.function;

public interface Function<T, U> {
    U apply(T t);
}
