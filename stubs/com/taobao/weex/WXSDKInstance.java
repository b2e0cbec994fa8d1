// Stand-in for the Weex renderer (com.taobao.weex): one page instance, with its context and id.
package com.taobao.weex;

import android.content.Context;

import com.taobao.weex.utils.WXLogUtils;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class WXSDKInstance {
    private static final AtomicInteger sIds = new AtomicInteger();

    private final Context mContext;
    private final String mInstanceId;

    public WXSDKInstance(Context context) {
        mContext = context;
        mInstanceId = String.valueOf(sIds.incrementAndGet());
        WXSDKManager.getInstance().addInstance(this);
    }

    public Context getContext() {
        return mContext;
    }

    public String getInstanceId() {
        return mInstanceId;
    }

    /**
     * An event of the component {@code ref} for the page's script; no script runs here, so it is
     * logged.
     */
    public void fireEvent(String ref, String type, Map<String, Object> data) {
        WXLogUtils.d("WXSDKInstance", "event " + type + " of " + ref + " in " + mInstanceId + ": " + data);
    }
}
