// Stand-in for the Weex 2 (muise) renderer (com.taobao.android.weex_framework): hears a page scrolled past
// its edge.
package com.taobao.android.weex_framework.listeners;

import java.util.Map;

public interface IWeexScrollListener {
    void onOverScrolling(Map<String, Object> result);
}
