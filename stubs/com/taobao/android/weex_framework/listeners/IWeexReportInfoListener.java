// Stand-in for the Weex 2 (muise) renderer (com.taobao.android.weex_framework): gets the first-screen
// figures of a page when it is destroyed.
package com.taobao.android.weex_framework.listeners;

import java.util.Map;

public interface IWeexReportInfoListener {
    void reportInfo(Map<String, Object> info);
}
