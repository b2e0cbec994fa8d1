// Stand-in for the Weex 2 (muise) renderer (com.taobao.android.weex_framework): the context an
// instance's views live in; the host may hand over another one (pre-init, container change).
package com.taobao.android.weex_framework;

import android.content.Context;

public class MUSContext {
    private Context uiContext;
    private Context containerContext;

    public MUSContext(Context context) {
        this.uiContext = context;
    }

    public Context getUIContext() {
        return containerContext != null ? containerContext : uiContext;
    }

    public void setContainerContext(Context context) {
        this.containerContext = context;
    }

    public void resetContext(Context context) {
        this.uiContext = context;
        this.containerContext = null;
    }
}
