/*
 * Static wrappers over the UT analytics default tracker and TBS.Ext that send click, exposure and
 * custom events and change the current page's name and properties. Click and exposure page names
 * are built by putting the prefixes from AliMediaTPConstants in front of the given name, so
 * callers pass only the suffix. No state is kept: each call goes straight to the shared default
 * tracker or to TBS.Ext.
 */
package com.taobao.taopai.business.media;

import android.text.TextUtils;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.statistic.TBS;
import com.ut.mini.UTAnalytics;
import com.ut.mini.UTHitBuilders;
import com.ut.mini.internal.UTOriginalCustomHitBuilder;

import java.util.HashMap;
import java.util.Map;

/**
 * 埋点工具
 */
public class AliMediaTrackUtils {

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    public static void clickTrack(String controlName, String pageName, HashMap<String, String> properties) {
        // The page name becomes "Page_" + pageName, so pageName "facedance" is sent as
        // "Page_facedance".
        UTHitBuilders.UTControlHitBuilder builder = new UTHitBuilders.UTControlHitBuilder(controlName, AliMediaTPConstants.TRACK_CLICK_PREFIX + pageName);
        builder.setProperties(properties);
        UTAnalytics.getInstance().getDefaultTracker().send(builder.build());
    }

    public static void exposureTrack(String controlName, String pageName, HashMap<String, String> properties) {
        // Sent as a custom hit with event id 2201 and the exposure prefix joined to pageName. The
        // empty string and "0" fill the remaining fixed slots.
        UTOriginalCustomHitBuilder builder = new UTOriginalCustomHitBuilder(controlName,
                2201, AliMediaTPConstants.TRACK_EXPOSURE_PREFIX + pageName, "", "0", properties);
        UTAnalytics.getInstance().getDefaultTracker().send(builder.build());
    }

    /**
     * 更新当前页面的properties
     */
    public static void updatePageProperties(Object activity, Map<String, String> properties) {
        UTAnalytics.getInstance().getDefaultTracker().updatePageProperties(activity, properties);
    }

    /**
     * 动态更新PageName，pageName为空时不更新
     */
    public static void updatePageName(Object activity, String pageName) {
        // A null or empty name is ignored, so the tracker keeps the page name it already has.
        if (TextUtils.isEmpty(pageName)) {
            return;
        }
        UTAnalytics.getInstance().getDefaultTracker().updatePageName(activity, pageName);
    }

    /**
     * 埋点事件上报
     *
     * @param activity  页面名称，为空时不指定页面
     * @param eventId   事件ID
     * @param arg1      参数1
     * @param arg2      参数2
     * @param arg3      参数3
     * @param arguments 其它参数
     */
    public static void commitEvent(String activity, int eventId, Object arg1, Object arg2, Object arg3, String... arguments) {
        // A null or empty activity selects the overload that takes no page, so the event is not
        // tied to a named page.
        if (TextUtils.isEmpty(activity)) {
            TBS.Ext.commitEvent(eventId, arg1, arg2, arg3, arguments);
        } else {
            TBS.Ext.commitEvent(activity, eventId, arg1, arg2, arg3, arguments);
        }
    }
}
