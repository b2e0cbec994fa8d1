// Stand-in for the Weex 2 (muise) renderer (com.taobao.android.weex_framework): mounts an instance's
// nodes into views on the platform render path.
package com.taobao.android.weex_framework.ui;

import android.content.Context;

import com.taobao.android.weex_framework.MUSDKInstance;

public interface IMUSRenderManager {
    void setRootNode(INode node);

    void setIncrementalMountEnabled(boolean enabled);

    void setPreciseExposeEnabled(boolean enabled);

    void preAllocate(Context context);

    void onRenderSuccess(MUSDKInstance instance);

    void activityResume();

    void activityPause();

    INode findNodeById(int nodeId);
}
