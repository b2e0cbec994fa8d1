package com.alibaba.wireless;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.alibaba.wireless.user.AliMemberHelper;
import com.alibaba.wireless.user.AliMemberService;

/**
 * App facts that need a context: the distribution channel and whether a user is signed in.
 */
public class AppUtils {

    /** Manifest meta-data naming the channel the package was built for. */
    public static final String META_CHANNEL = "CHANNEL";

    /**
     * The channel code from the manifest meta-data "CHANNEL" ("" when the package names none).
     */
    public static String getChannelCode(Context context) {
        if (context == null) {
            return "";
        }
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            Object channel = meta == null ? null : meta.get(META_CHANNEL);
            return channel == null ? "" : String.valueOf(channel);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean hasLogin(Context context) {
        AliMemberService service = AliMemberHelper.getService();
        return service != null && service.isLogin();
    }
}
