package com.alibaba.wireless.depdog.valve;

/**
 * An experiment group that says whether the dependency watchdog reports.
 */
public interface IDogEnable {
    boolean enable();
}
