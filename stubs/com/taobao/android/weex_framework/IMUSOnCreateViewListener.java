// Stand-in for the Weex 2 (muise) renderer (com.taobao.android.weex_framework): called with the root
// view an instance creates, so the host can put it on screen.
package com.taobao.android.weex_framework;

import android.view.View;

public interface IMUSOnCreateViewListener {
    void onCreateView(View view);
}
