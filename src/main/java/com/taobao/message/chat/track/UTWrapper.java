package com.taobao.message.chat.track;

import android.app.Activity;

import com.alibaba.wireless.ut.UTLog;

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
}
