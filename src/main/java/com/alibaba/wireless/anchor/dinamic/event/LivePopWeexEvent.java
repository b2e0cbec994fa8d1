/*
 * Opens a Weex popup window for a package name taken from the event data.
 */
package com.alibaba.wireless.anchor.dinamic.event;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.core.util.Global;
import com.alibaba.wireless.livecore.view.popwindow.WeexPopupWindow;
import com.taobao.android.dinamic.dinamic.AbsDinamicEventHandler;

import java.util.ArrayList;

public class LivePopWeexEvent extends AbsDinamicEventHandler {

    @Override
    public void handleEvent(View view, String event, Object eventData, Object args, Object extraData) {
        // Requires args to be a JSONObject, whose contents are not read, and eventData to be an
        // ArrayList.
        if (args != null && args instanceof JSONObject) {
            if (eventData instanceof ArrayList) {
                try {
                    String pkgName = (String) ((ArrayList) eventData).get(0);
                    new WeexPopupWindow(view.getContext()).showPackage(pkgName);
                } catch (Exception e) {
                    if (Global.isDebug())
                        e.printStackTrace();
                }
            }

        }
    }
}
