package com.taobao.message.chat.track;

import android.app.Activity;

import com.alibaba.wireless.ut.DataTrack;
import com.alibaba.wireless.ut.UTLog;
import com.taobao.statistic.CT;

import java.util.HashMap;
import java.util.Map;

/**
 * Page tracking of the message pages.
 */
public class UTWrapper {

    /**
     * The page is left: its visit is reported under the page's class name.
     */
    public static void leavePage(Activity activity) {
        UTLog.pageLeave(activity);
    }

    /**
     * A click on the page: the control is reported as "<type>-<name>" with the args and the
     * conversation's biz type ("bizType").
     */
    public static void recordClick(String pageName, CT type, String controlName, String bizType, Map<String, String> args) {
        Map<String, String> properties = args == null ? new HashMap<String, String>() : new HashMap<String, String>(args);
        properties.put("bizType", bizType);
        DataTrack.getInstance().viewClick(type + "-" + controlName, pageName, properties);
    }
}
