/*
 * Declares a single logging sink that receives a message string tagged with a LogLevel.
 */
package com.telmemex.msgcentersdk;

public interface Log {
    void log(LogLevel logLevel, String str);
}
