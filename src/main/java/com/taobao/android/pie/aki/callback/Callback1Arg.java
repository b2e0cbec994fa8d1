package com.taobao.android.pie.aki.callback;

/**
 * A callback with one argument, handed between Java and the native page engine.
 */
public interface Callback1Arg<R, A> {
    R call(A arg);
}
