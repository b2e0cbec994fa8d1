/* Stand-in for the recording/editing engine (tixel): its function types. */
package com.taobao.tixel.api.function;

public interface Predicate<T> {
    boolean test(T t);
}
