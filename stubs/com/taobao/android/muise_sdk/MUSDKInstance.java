// Stand-in for the muise renderer (com.taobao.android.muise_sdk): one page instance with the
// context its views live in and its UI nodes by id; UI events fired on its nodes go to the page's
// script, which does not run here, so they are logged.
package com.taobao.android.muise_sdk;

import android.content.Context;
import android.util.Log;
import android.util.SparseArray;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.muise_sdk.ui.UINode;

public class MUSDKInstance {

    private final Context mUIContext;
    private final SparseArray<UINode> mNodes = new SparseArray<>();

    public MUSDKInstance(Context uiContext) {
        mUIContext = uiContext;
    }

    public Context getUIContext() {
        return mUIContext;
    }

    /**
     * Called by a node when it is created for this instance.
     */
    public void addNode(UINode node) {
        mNodes.put(node.getNodeId(), node);
    }

    public UINode findNodeById(int nodeId) {
        return mNodes.get(nodeId);
    }

    public void fireEventOnNode(int nodeId, String eventName, JSONObject detail) {
        Log.d("MUSDKInstance", "event " + eventName + " on node " + nodeId + (detail == null ? "" : " " + detail));
    }
}
