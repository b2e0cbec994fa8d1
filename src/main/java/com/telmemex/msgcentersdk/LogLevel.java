package com.telmemex.msgcentersdk;

/**
 * Level of a line handed to {@link Log}.
 */
public enum LogLevel {
    DEBUG,
    INFO,
    WARN,
    ERROR
}
