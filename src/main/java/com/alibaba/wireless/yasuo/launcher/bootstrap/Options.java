package com.alibaba.wireless.yasuo.launcher.bootstrap;

/**
 * Facts about this start that the application hands to the bootstrap.
 */
public class Options {
    public String packageName;
    public String processName;
    public long startTime;
}
