// Stand-in for the muise renderer (com.taobao.android.muise_sdk): one page instance with the
// context its views live in; UI events fired on its nodes go to the page's script, which does not
// run here, so they are logged.
package com.taobao.android.muise_sdk;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;

public class MUSDKInstance {

    private final Context mUIContext;

    public MUSDKInstance(Context uiContext) {
        mUIContext = uiContext;
    }

    public Context getUIContext() {
        return mUIContext;
    }

    public void fireEventOnNode(int nodeId, String eventName, JSONObject detail) {
        Log.d("MUSDKInstance", "event " + eventName + " on node " + nodeId + (detail == null ? "" : " " + detail));
    }
}
