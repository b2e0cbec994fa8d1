package com.alibaba.tboot.event;

/**
 * The thread an event handler asks to be run on.
 */
public enum ExecuteThread {
    UI, BACKGROUND
}
