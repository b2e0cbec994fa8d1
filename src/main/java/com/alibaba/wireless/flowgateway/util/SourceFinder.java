package com.alibaba.wireless.flowgateway.util;

import android.app.Activity;
import android.net.Uri;

/**
 * The package of the app that opened this activity by a link: the referrer of the launch.
 */
public class SourceFinder {

    public static String findSourceApplicationPackage(Activity activity) {
        if (activity == null) {
            return "";
        }
        Uri referrer = activity.getReferrer();
        if (referrer == null) {
            return "";
        }
        if ("android-app".equals(referrer.getScheme())) {
            return referrer.getHost();
        }
        return referrer.toString();
    }
}
