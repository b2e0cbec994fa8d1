package com.alibaba.wireless.im.util;

import android.content.Context;
import android.net.Uri;

import com.alibaba.wireless.nav.Nav;

/**
 * Navigation to the IM pages, by the URLs the app's route table maps.
 */
public class IMNavHelp {

    /**
     * The message delivery check page.
     */
    public static final String URL_MSG_MONITOR = "https://m.1688.com/page/msg_monitor/index.html";

    public static void goWWMsgException(Context context) {
        Nav.from(context).to(Uri.parse(URL_MSG_MONITOR));
    }
}
