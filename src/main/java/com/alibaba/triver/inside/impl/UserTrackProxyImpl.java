/*
 * Passes user-tracking calls through to UT. Control hits go to the default tracker on the fixed
 * page name "Page_MiniApp". Exposure tags attach a view and its arguments to the tracker. The
 * device utdid comes from UTDevice for the given context.
 */
package com.alibaba.triver.inside.impl;

import android.content.Context;
import android.view.View;

import com.alibaba.triver.kit.api.proxy.IUserTrackProxy;
import com.alibaba.wireless.depdog.Dog;
import com.ut.device.UTDevice;
import com.ut.mini.UTAnalytics;
import com.ut.mini.UTHitBuilders;

import java.util.Map;

public class UserTrackProxyImpl implements IUserTrackProxy {
    static {
        Dog.watch(435, "com.taobao.android:triver_inside");
        Dog.watch(24, "com.taobao.android:triver_kit_api");
    }

    @Override
    public void controlHit(String arg, Map<String, String> properties) {
        UTHitBuilders.UTControlHitBuilder controlHitBuilder = new UTHitBuilders.UTControlHitBuilder("Page_MiniApp", arg);
        controlHitBuilder.setProperties(properties);
        UTAnalytics.getInstance().getDefaultTracker().send(controlHitBuilder.build());
    }

    @Override
    public void setExposureTag(View view, String arg1, String arg2, Map<String, String> properties) {
        UTAnalytics.getInstance().getDefaultTracker().setExposureTag(view, arg1, arg2, properties);
    }

    @Override
    public String getUtdid(Context context) {
        return UTDevice.getUtdid(context);
    }
}
