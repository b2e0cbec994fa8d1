/* Stand-in for the recording/editing engine (tixel): plain stand-in that lets the Java code run. */
package com.taobao.tixel.api.function;

public interface Predicate<T> {
    boolean test(E arg0);

    public class E {
    }
}
