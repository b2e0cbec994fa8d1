package com.alibaba.wireless.depdog;

/**
 * Where the dependency watchdog sends its report line.
 */
public interface RemoteLog {
    void log(String arg);
}
