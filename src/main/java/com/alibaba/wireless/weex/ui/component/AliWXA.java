/*
 * A Weex div component that works as a link. Once the host view is set up it registers a click
 * listener. When the "href" attribute is set, the listener asks the bridge to run the "event"
 * module's "openURL" method with that value, then reports a button click with the "spm" attribute.
 * setProperty claims both "href" and "spm", so their values are read from the attributes at click
 * time rather than passed to the div.
 */
package com.alibaba.wireless.weex.ui.component;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.wireless.ut.UTLog;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.WXSDKManager;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXDiv;
import com.taobao.weex.ui.component.WXVContainer;
import com.taobao.weex.ui.view.WXFrameLayout;
import com.taobao.weex.utils.WXLogUtils;

public class AliWXA extends WXDiv {

    private static final String SPM = "spm";

    /**
     * Attributes are read on each click, so the latest href is used. With no href only a debug log
     * line is written and no spm is reported.
     */
    private WXComponent.OnClickListener mClickListener = new WXComponent.OnClickListener() {
        @Override
        public void onHostViewClick() {
            if (getAttrs().get("href") != null) {
                final JSONArray params = new JSONArray();
                params.add(getAttrs().get("href"));
                WXSDKManager.getInstance().getWXBridgeManager().callModuleMethod(getInstanceId(), "event", "openURL", params);
                uploadSpm();
            } else {
                WXLogUtils.d("WXA", "Property href is empty.");
            }
        }
    };

    public AliWXA(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    public AliWXA(WXSDKInstance instance, WXVContainer parent, String instanceId, boolean isLazy, BasicComponentData basicComponentData) {
        super(instance, parent, instanceId, isLazy, basicComponentData);
    }

    @Override
    protected boolean setProperty(String key, Object param) {
        // Returning true for "href" and "spm" marks them as handled, so the div base class never
        // applies them.
        switch (key) {
            case "href":
                return true;
            case SPM:
                return true;
            default:
                return super.setProperty(key, param);
        }
    }

    @Override
    protected void onHostViewInitialized(WXFrameLayout host) {
        super.onHostViewInitialized(host);
        // Registered after the base host setup, so clicks on this host run mClickListener.
        addClickListener(mClickListener);
    }

    private void uploadSpm() {
        // Only a non-empty String value is reported; a value of another type or "" is ignored.
        if (getAttrs().get(SPM) != null && getAttrs().get(SPM) instanceof String) {
            String spm = (String) getAttrs().get(SPM);
            if (TextUtils.isEmpty(spm)) {
                return;
            }

            UTLog.pageButtonClick(spm);
        }
    }
}
