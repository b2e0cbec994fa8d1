package com.alibaba.wireless;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.alibaba.wireless.user.AliMemberHelper;
import com.alibaba.wireless.user.AliMemberService;

/**
 * The build's distribution channel and the sign-in state.
 */
public class AppUtils {

    /** Manifest meta-data holding the distribution channel of the build. */
    public static final String META_CHANNEL = "CHANNEL";

    /**
     * The channel code of the manifest's meta-data, "" when the build names none.
     */
    public static String getChannelCode(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get(META_CHANNEL) != null) {
                return String.valueOf(info.metaData.get(META_CHANNEL));
            }
        } catch (PackageManager.NameNotFoundException e) {
            // falls through to no channel
        }
        return "";
    }

    public static boolean hasLogin(Context context) {
        AliMemberService service = AliMemberHelper.getService();
        return service != null && service.isLogin();
    }
}
