/* Stand-in for the recording/editing engine (tixel): plain stand-in that lets the Java code run. */
package com.taobao.tixel.dom;

public interface Metadata<T> extends java.io.Serializable {
}
