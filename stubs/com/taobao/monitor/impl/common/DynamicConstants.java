// Stand-in for the APM SDK's run-time switches; the app sets them before the monitor starts.
package com.taobao.monitor.impl.common;

public class DynamicConstants {

    public static boolean needShadowAlgorithm = false;
    public static boolean needFixCollectionsRemove = false;
}
