package com.taobao.message.kit.provider;

/**
 * The clock the message SDK reads: the current time in milliseconds.
 */
public interface TimeProvider {

    long getCurrentTimeStamp();
}
