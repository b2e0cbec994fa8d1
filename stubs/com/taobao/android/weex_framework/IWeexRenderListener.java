// Stand-in for the Weex 2 (muise) renderer (com.taobao.android.weex_framework): a render listener that
// also hears the page script's log lines.
package com.taobao.android.weex_framework;

public interface IWeexRenderListener extends IMUSRenderListener {
    void onJSLog(MUSInstance instance, int level, String msg);
}
