/*
 * Base for view listeners that report a user interaction on a UI node back to its MUSDKInstance as
 * a named event, using the node id and the event name fixed when the handler is built.
 */
package com.taobao.android.muise_sdk.event;

import android.content.Context;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.depdog.Dog;
import com.taobao.android.muise_sdk.MUSDKInstance;
import com.taobao.android.muise_sdk.ui.UINode;

public class BaseEventHandler {
    static {
        Dog.watch(191, "com.taobao.android:muise_sdk");
    }

    @NonNull
    private MUSDKInstance instance;

    @NonNull
    private String eventName;

    @NonNull
    protected UINode node;

    public BaseEventHandler(@NonNull MUSDKInstance instance, @NonNull String eventName, @NonNull UINode node) {
        this.instance = instance;
        this.eventName = eventName;
        this.node = node;
    }

    protected void fireEvent() {
        // Sends the event with a null detail object, for interactions that carry no extra data.
        fireEvent(null);
    }

    protected void fireEvent(JSONObject detail) {
        instance.fireEventOnNode(node.getNodeId(), eventName, detail);
    }

    protected Context getContext() {
        return instance.getUIContext();
    }
}
