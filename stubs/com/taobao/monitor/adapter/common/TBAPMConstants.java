// Stand-in for the APM SDK's switches; the app sets them before the monitor starts.
package com.taobao.monitor.adapter.common;

import com.taobao.monitor.impl.common.PageVisibleAlgorithm;

public class TBAPMConstants {

    public static boolean open = true;
    public static boolean needTBExecutor = true;
    public static PageVisibleAlgorithm defaultPageVisibleAlgorithm = PageVisibleAlgorithm.DEFAULT;
}
