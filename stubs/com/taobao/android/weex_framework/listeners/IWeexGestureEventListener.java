// Stand-in for the Weex 2 (muise) renderer (com.taobao.android.weex_framework): hears whether a page took
// a gesture.
package com.taobao.android.weex_framework.listeners;

import java.util.Map;

public interface IWeexGestureEventListener {
    void onGestureEvent(Map<String, Object> state);
}
