/* Stand-in for the recording/editing engine (tixel): its function type, as the callers use it. */
package com.taobao.tixel.api.function;

public interface Supplier<T> {
    T get();
}
