// Stand-in for the Weex 2 (muise) renderer (com.taobao.android.weex_framework): hands the engine's
// first-screen figures to the APM recorder.
package com.taobao.android.weex_framework.performance;

import java.util.HashMap;

public interface IWeexApmCalculateListener {
    HashMap<String, String> getWeexFirstScreenInfo();
}
