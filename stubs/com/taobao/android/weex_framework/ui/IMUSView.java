// Stand-in for the Weex 2 (muise) renderer (com.taobao.android.weex_framework): a root view the engine
// made for an instance.
package com.taobao.android.weex_framework.ui;

public interface IMUSView {
    void setRecycleWhenDetach(boolean recycle);

    void release(boolean recycle);
}
